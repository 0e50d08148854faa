/*
 * Saves location results delivered by message to MainActivity.locationClient under
 * "location_data". Only what 11 is handled; other messages are ignored.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.obsavia.icash.mvp.mode.LocationBean;

class MainLocationHandler extends Handler {
    final MainActivity activity;

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so that
     * thread needs one.
     */
    MainLocationHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides dispatchMessage rather than handleMessage, so Runnables posted to this handler are
     * never run.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 11: {
                AMapLocation location = (AMapLocation) msg.obj;

                // Null locations, and a missing locationClient, are dropped without saving.
                if (location != null) {
                    if (activity.locationClient != null) {
                        // In AMapLocation an error code of 0 means success. Any other code
                        // discards the fix.
                        if (location.getErrorCode() == 0) {
                            LocationBean locationBean = new LocationBean();
                            locationBean.setLatitude(location.getLatitude());
                            locationBean.setLongitude(location.getLongitude());
                            locationBean.setProvince(location.getProvince());
                            locationBean.setCity(location.getCity());
                            locationBean.setDistrict(location.getDistrict());
                            locationBean.setAddress(location.getAddress());
                            activity.locationClient.save("location_data", locationBean);
                        }
                    }
                }

                break;
            }
        }
    }
}
