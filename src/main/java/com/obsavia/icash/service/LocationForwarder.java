/*
 * Location listener that forwards each non-null fix to LocationHelper's current handler as message
 * 11, with the AMapLocation in obj.
 */
package com.obsavia.icash.service;

import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * 代码描述：转发定位信息
 */
class LocationForwarder implements AMapLocationListener {
    final LocationHelper owner;

    LocationForwarder(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            Message msg = owner.handler.obtainMessage();
            msg.obj = amapLocation;
            // Receivers look for what == 11. The target is whichever handler was last passed to
            // startLocation.
            msg.what = 11;
            owner.handler.sendMessage(msg);
        }
    }
}
