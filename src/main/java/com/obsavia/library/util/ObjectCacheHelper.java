package com.obsavia.library.util;

import android.content.Context;

import java.io.Serializable;

/**
 * The object cache of storage.ObjectCache, under the name saveObject.
 */
public class ObjectCacheHelper extends com.obsavia.library.storage.ObjectCache {

    public ObjectCacheHelper(Context context) {
        super(context);
    }

    public void saveObject(String key, Serializable value) {
        put(key, value);
    }
}
