package com.obsavia.library.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象缓存: keeps serialisable objects on disk, one file per key, in the app's cache folder.
 * util.ObjectCacheHelper, location.LocationClient and location.LocationClientHelper are the same
 * cache under the names their callers use.
 */
public class ObjectCache {

    private final File dir;

    public ObjectCache(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "object_cache");
    }

    public void put(String key, Serializable value) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the object saved under the key, or null when there is none or it cannot be read
     */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
