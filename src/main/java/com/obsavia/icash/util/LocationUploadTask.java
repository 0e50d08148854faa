package com.obsavia.icash.util;

import android.text.TextUtils;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.device.DeviceIdProvider;
import com.obsavia.icash.device.DeviceInfo;
import com.obsavia.icash.mvp.mode.LocationBean;
import com.obsavia.icash.network.FormPoster;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.library.netstatus.NetUtils;
import com.obsavia.library.storage.ObjectCache;
import com.obsavia.library.util.InputFilterConstants;
import com.obsavia.library.util.LogUtils;

import java.util.HashMap;

final class LocationUploadTask implements Runnable {
    final MeiJieApplication application;
    final String action;

    LocationUploadTask(MeiJieApplication application, String action) {
        this.application = application;
        this.action = action;
    }

    @Override
    public void run() {
        LocationBean data = null;
        try {
            ObjectCache cache = new ObjectCache(application);
            data = (LocationBean) cache.getAsObject("location_data");
            if (data == null) {
                data = new LocationBean();
            }
        } catch (Exception e) {
            data = new LocationBean();
        }
        try {
            DeviceIdProvider provider = new DeviceIdProvider(application);
            String deviceId = provider.getDeviceId().toString();
            String netModel = "";
            DeviceInfo deviceInfo = DeviceInfo.getInstance(application);
            String ssid = deviceInfo.getSsid();
            String bssid = deviceInfo.getBssid();
            NetUtils.NetType type = NetUtils.getNetworkType(application);
            switch (type) {
                case WIFI:
                    netModel = "WIFI(" + (!TextUtils.isEmpty(ssid) ? ssid.replaceAll("\"", "") : ssid) + "," + bssid + ")";
                    break;
                default:
                    break;
            }

            String mac = deviceInfo.getHardwareMacAddress();
            String phoneModel = deviceInfo.getModel();
            String version = deviceInfo.getVersionName();
            String channel = InputFilterConstants.getMetaValue(application, "CHANNEL_NAME");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("service", "002015");
            params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
            params.put("action", action);
            params.put("longitude", String.valueOf("" + data.getLongitude()));
            params.put("latitude", String.valueOf("" + data.getLatitude()));
            params.put("address", data.getProvince() + "-" + data.getCity() + "-" + data.getDistrict());
            params.put("type", "1");
            params.put("uuid", deviceId);
            params.put("netModel", netModel);
            params.put("mac", mac);
            params.put("phoneModel", phoneModel);
            params.put("version", version);
            params.put("channel", channel);
            params.put("business", "示例");
            params.put("source", "02");
            String result = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            LogUtils.log("MJ", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
