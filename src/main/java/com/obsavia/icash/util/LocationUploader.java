package com.obsavia.icash.util;

import com.obsavia.icash.MeiJieApplication;

public class LocationUploader {


    /**
     * 根据行为重新上传位置信息接口
     *
     * @param action
     */
    public static void uploadLocation(MeiJieApplication application, final String action) {
        new Thread(new LocationUploadTask(application, action)).start();
    }
}
