/*
 * Holds the shared storage root: an icash folder under external storage.
 */
package com.obsavia.icash.device;

import android.os.Environment;

public interface AppPaths {

    String rootDir = Environment.getExternalStorageDirectory().getPath()+"/icash/";
}
