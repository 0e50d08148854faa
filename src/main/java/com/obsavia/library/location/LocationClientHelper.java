package com.obsavia.library.location;

import android.content.Context;

import com.obsavia.library.storage.ObjectCache;

/**
 * The object cache of storage.ObjectCache (put / getAsObject), kept under this name for the
 * location pages.
 */
public class LocationClientHelper extends ObjectCache {

    public LocationClientHelper(Context context) {
        super(context);
    }
}
