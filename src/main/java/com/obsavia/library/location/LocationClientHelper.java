package com.obsavia.library.location;

import android.content.Context;

import com.obsavia.library.storage.LocationHelper;

/**
 * The object cache of storage.LocationHelper (put / getAsObject), kept under this name for the
 * location pages.
 */
public class LocationClientHelper extends LocationHelper {

    public LocationClientHelper(Context context) {
        super(context);
    }
}
