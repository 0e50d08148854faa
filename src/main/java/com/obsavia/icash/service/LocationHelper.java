/*
 * Lazily created singleton that wraps one AMapLocationClient configured for a single high-accuracy
 * fix with an address. startLocation records the caller's Handler and starts the client, and
 * LocationForwarder then posts each result to that handler. destroy releases the client and clears
 * the singleton, so the next getInstance builds a new one.
 */
package com.obsavia.icash.service;

import android.content.Context;
import android.os.Handler;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.obsavia.library.base.AppManager;
import com.obsavia.library.util.LogUtils;

/**
 * 代码描述：获取位置信息
 */
public class LocationHelper {
    private static LocationHelper instance;

    private Context context;
    /**
     * Set by startLocation. It must be set before a fix arrives, because LocationForwarder posts
     * to it.
     */
    Handler handler;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption clientOption = null;

    /**
     * Field initializers run before the constructor body, so the listener already exists when init
     * registers it.
     */
    AMapLocationListener listener = new LocationForwarder(this);

    private LocationHelper() {
        init();
    }

    public static LocationHelper getInstance() {
        if (instance != null) return instance;
        return instance = new LocationHelper();
    }

    private void init() {
        // A current Activity must exist at first use. Only its application Context is kept.
        context = AppManager.getInstance().currentActivity().getApplicationContext();
        locationClient = new AMapLocationClient(context);
        clientOption = new AMapLocationClientOption();

        clientOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(listener);

        //是否只定位一次
        clientOption.setOnceLocation(true);
        //地址信息
        clientOption.setNeedAddress(true);
        // Network positioning is used without waiting for GPS, and cached fixes may be returned.
        clientOption.setGpsFirst(false);
        clientOption.setLocationCacheEnable(true);
        locationClient.setLocationOption(clientOption);
    }

    public void startLocation(Handler handler) {
        // A later call replaces the handler, so only the most recent caller receives results.
        this.handler = handler;
        if (locationClient != null) locationClient.startLocation();
        else LogUtils.debug("MJ", "定位初始化失败");
    }

    public void stopLocation() {
        if (locationClient != null) locationClient.stopLocation();
    }

    /**
     * The next getInstance makes a new helper with a new client.
     */
    public void destroy() {
        // After destroy, start and stop on this old object do nothing beyond logging, because the
        // client is null.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
        instance = null;
    }
}
