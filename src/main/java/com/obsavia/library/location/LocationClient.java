package com.obsavia.library.location;

import android.content.Context;

import com.obsavia.library.storage.LocationHelper;

import java.io.Serializable;

/**
 * The object cache of storage.LocationHelper, under the name save (the last location is kept
 * under "location_data").
 */
public class LocationClient extends LocationHelper {

    public LocationClient(Context context) {
        super(context);
    }

    public void save(String key, Serializable value) {
        put(key, value);
    }
}
