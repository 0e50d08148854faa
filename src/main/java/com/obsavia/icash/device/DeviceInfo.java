/*
 * Reads device, Wi-Fi and package facts through one lazily created instance that keeps the Context
 * passed to its first getInstance call. The Wi-Fi queries read the WifiManager connection info and
 * return null when no Context is held. The hardware MAC path reads the wlan0 sysfs file first and
 * falls back to that Wi-Fi lookup. The package queries ask the PackageManager about the app's own
 * package, either for its version name or to compare signing signature hashes against a string
 * resource.
 */
package com.obsavia.icash.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.obsavia.icash.R;
import com.obsavia.library.util.LogUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class DeviceInfo {
    private static DeviceInfo instance;
    private Context context;

    private DeviceInfo() {
    }

    private DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's Context is kept; later calls return the same instance and ignore their
     * argument. Synchronized so that two threads cannot both see null and create two instances.
     */
    public synchronized static DeviceInfo getInstance(Context context) {
        if (instance == null)
            instance = new DeviceInfo(context);
        return instance;
    }

    private String getWifiMacAddress() {
        if (context == null) return null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Keeps 1.0.0 when the lookup throws NameNotFoundException. RequestBodyConverter uses the same
     * default when it has no DeviceInfo.
     */
    public String getVersionName() {
        String versionName = "1.0.0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 读取wlan0的MAC地址，读取失败时使用WifiInfo中的地址
     */
    public String getHardwareMacAddress() {
        String macSerial = null;
        LineNumberReader lnr = null;
        Process pp = null;
        try {
            // Runs cat in a child process and takes only the first line of output. An IOException
            // leaves macSerial null, so the fallback at the end applies.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            lnr = new LineNumberReader(ir);

            macSerial = lnr.readLine();
        } catch (IOException ex) {
        } finally {
            // Closes the reader and destroys the process on every path, ignoring close errors, so
            // the child process does not outlive the call.
            if (lnr != null) {
                try {
                    lnr.close();
                } catch (IOException e) {
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        // A null first line, from empty output or a failed exec, triggers the WifiInfo lookup,
        // which itself returns null when there is no Context.
        return macSerial == null ? getWifiMacAddress() : macSerial;
    }

    /**
     * 获取wifi名称
     */
    public String getSsid() {
        if (context == null) return null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getSSID();
    }

    /**
     * 获取wifi热点的MAC
     */
    public String getBssid() {
        if (context == null) return null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getBSSID();
    }

    /**
     * Returns true if any signature matches. A null or empty signature array, or any exception,
     * leaves the result false.
     */
    public boolean hasValidSignature() {
        boolean isValid = false;
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo localPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] arrayOfSignature = localPackageInfo.signatures;
            if (arrayOfSignature == null || arrayOfSignature.length == 0) {
            } else {
                for (int i = 0; i < arrayOfSignature.length; i++) {
                    // Hashes each signature's char string with String.hashCode and renders it as
                    // hex without leading zeros. For example, a hash of 255 gives ff, which is
                    // compared case-insensitively with the sign resource.
                    String hashCode = Integer.toHexString(arrayOfSignature[i].toCharsString().hashCode());
                    if (context.getString(R.string.sign).equalsIgnoreCase(hashCode)) {
                        isValid = true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.debug("MJ", "get sign fail");
        }
        return isValid;
    }
}
