package com.obsavia.library.util;

import android.content.Context;

import java.io.Serializable;

/**
 * The object cache of storage.LocationHelper, under the name saveObject.
 */
public class LocationHelper extends com.obsavia.library.storage.LocationHelper {

    public LocationHelper(Context context) {
        super(context);
    }

    public void saveObject(String key, Serializable value) {
        put(key, value);
    }
}
