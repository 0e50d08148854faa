// Stand-in for AMap's AMapLocationClient: reports what Android's LocationManager last knew
// (GPS and network providers) to the listener on the main looper, or an error code when it
// knows nothing.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    /** AMap's code for a missing location permission. */
    static final int ERROR_NO_PERMISSION = 12;
    /** AMap's code for a failed fix (no GPS or network position known). */
    static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final AMapLocation result = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLocationChanged(result);
            }
        });
    }

    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = option.gpsFirst
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        Location known = null;
        try {
            for (String provider : providers) {
                known = manager == null ? null : manager.getLastKnownLocation(provider);
                if (known != null) break;
            }
        } catch (SecurityException e) {
            return new AMapLocation(ERROR_NO_PERMISSION);
        }
        if (known == null) return new AMapLocation(ERROR_NO_FIX);

        AMapLocation location = new AMapLocation(known);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(known.getLatitude(), known.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.setAddressParts(a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                            a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                }
            } catch (Exception e) {
                // Without a geocoder answer the fix is still reported, with empty address parts.
            }
        }
        return location;
    }
}
