/*
 * Produces a UUID that stays fixed once saved and is shared by every instance. The first
 * constructor call either loads a saved value from SharedPreferences or derives a new one from
 * ANDROID_ID (random if that is null) and saves it. getDeviceId just returns the shared value.
 */
package com.obsavia.icash.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备唯一标识：由 ANDROID_ID 生成，取不到时随机生成一次，存入 SharedPreferences 后不再变化
 */
public class DeviceIdProvider {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";

    /**
     * Static and volatile so that the unlocked null check in the constructor sees a UUID fully
     * written by another thread.
     */
    private static volatile UUID uuid;

    public DeviceIdProvider(Context context) {
        if (uuid == null) {
            synchronized (DeviceIdProvider.class) {
                if (uuid == null) {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                    String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        uuid = UUID.fromString(id);
                    } else {
                        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // nameUUIDFromBytes turns the same ANDROID_ID into the same UUID every
                        // time.
                        uuid = androidId != null
                                ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
                                : UUID.randomUUID();
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
                    }
                }
            }
        }
    }

    public UUID getDeviceId() {
        return uuid;
    }
}
