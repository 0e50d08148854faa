/*
 * Wraps the private "gomejk_meijie" SharedPreferences file so that every key, and every string
 * value, passes through DesUtil with a fixed key before storage. Ints and booleans keep plain
 * values under encrypted keys. Writes use commit, which writes synchronously before returning.
 */
package com.obsavia.icash.util;

import android.content.Context;
import android.content.SharedPreferences;

public class EncryptedPrefs {

    private static Context context;
    private static EncryptedPrefs instance;

    private static String prefsName = "gomejk_meijie";
    private static SharedPreferences prefs;

    private EncryptedPrefs(){}

    /**
     * The first call's context wins, and later contexts are ignored.
     */
    public static EncryptedPrefs getInstance(Context ctx){
        if (instance == null){
            context = ctx;
            instance = new EncryptedPrefs();
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * Lookups succeed only if the same text always encrypts to the same output, because keys are
     * encrypted again on every get and put.
     */
    private String encrypt(String text) {
        return DesUtil.encrypt3Des(text, "ENCRYPTION_KEY_PLACEHOLDER");
    }

    private String decrypt(String encryptedValue) {
        return DesUtil.decrypt3Des(encryptedValue, "ENCRYPTION_KEY_PLACEHOLDER");
    }

    public String getString(String key){
        return decrypt(prefs.getString(encrypt(key), ""));
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(encrypt(key), value);
        editor.commit();
    }

    public void putString(String key, String value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(encrypt(key), encrypt(value));
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue){
        return prefs.getBoolean(encrypt(key), defValue);
    }

    public int getInt(String key) {
        // Returns -1 for a missing key, which LoginPresenter treats as no stored level.
        return prefs.getInt(encrypt(key), -1);
    }

    public void putBoolean(String key, boolean value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(encrypt(key), value);
        editor.commit();
    }

    public void remove(String key){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(encrypt(key));
        editor.commit();
    }
}
