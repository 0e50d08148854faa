package com.obsavia.icash.util;

import android.content.Context;
import android.content.SharedPreferences;

public class EncryptedPrefs {

    private static Context context;
    private static EncryptedPrefs instance;

    private static String prefsName = "gomejk_meijie";
    private static SharedPreferences prefs;

    private EncryptedPrefs(){}

    public static EncryptedPrefs getInstance(Context ctx){
        if (instance == null){
            context = ctx;
            instance = new EncryptedPrefs();
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return instance;
    }

    private String encryptKey(String key) {
        return DesUtil.encrypt3Des(key, "ENCRYPTION_KEY_PLACEHOLDER");
    }

    private String decryptValue(String encryptedValue) {
        return DesUtil.decrypt3Des(encryptedValue, "ENCRYPTION_KEY_PLACEHOLDER");
    }

    public String getString(String key){
        return decryptValue(prefs.getString(encryptKey(key), ""));
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(encryptKey(key), value);
        editor.commit();
    }

    public void putString(String key, String value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(encryptKey(key), encryptKey(value));
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue){
        return prefs.getBoolean(encryptKey(key), defValue);
    }

    public int getInt(String key) {
        return prefs.getInt(encryptKey(key), -1);
    }

    public void putBoolean(String key, boolean value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(encryptKey(key), value);
        editor.commit();
    }

    public void remove(String key){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(encryptKey(key));
        editor.commit();
    }
}
