/*
 * Keeps plain string values in the private "obsavia_address" SharedPreferences file, reached
 * through a single process-wide instance.
 */
package com.obsavia.icash.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AddressPrefs {

    private static Context context;
    private static AddressPrefs instance;

    private static String prefsName = "obsavia_address";
    private static SharedPreferences prefs;

    private AddressPrefs(){}

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore ctx.
     */
    public static AddressPrefs getInstance(Context ctx){
        if (instance == null){
            context = ctx;
            instance = new AddressPrefs();
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * A missing key yields the empty string. putValue uses apply, so reads see a write at once
     * while the disk write finishes asynchronously.
     */
    public String getValue(String key){
        return prefs.getString(key, "");
    }

    public void putValue(String key, String value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
