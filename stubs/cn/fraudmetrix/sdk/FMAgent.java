// Stand-in for the fraudmetrix device-fingerprint agent: onEvent returns a token derived from
// the device (a SHA-256 of ANDROID_ID).
package cn.fraudmetrix.sdk;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class FMAgent {

    public static void init(Context context, boolean production) {
    }

    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(androidId).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
