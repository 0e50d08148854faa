package com.obsavia.library.location;

import android.content.Context;

import com.obsavia.library.storage.ObjectCache;

import java.io.Serializable;

/**
 * The object cache of storage.ObjectCache, under the name save (the last location is kept
 * under "location_data").
 */
public class LocationClient extends ObjectCache {

    public LocationClient(Context context) {
        super(context);
    }

    public void save(String key, Serializable value) {
        put(key, value);
    }
}
