/*
 * Common fields for outgoing requests: a service name, the serKey value and four app and device
 * descriptors, each a private String with a plain getter and setter. CodeTableRequest,
 * IdentityIDBean and LoanBean extend it, so these fields travel with each of them. Nothing here
 * fills them in, so every caller sets them before the request is sent.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class BaseRequest implements Serializable{
    private String service;
    private String serKey;
    private String app_platform;//	手机系统( android/iphone)
    private String app_system;//	手机系统版本号
    private String app_version;//	手机app版本号
    private String app_devicetype;//	手机型号

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSerKey() {
        return serKey;
    }

    public void setSerKey(String serKey) {
        this.serKey = serKey;
    }

    public String getApp_platform() {
        return app_platform;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public String getApp_system() {
        return app_system;
    }

    public void setApp_system(String app_system) {
        this.app_system = app_system;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_devicetype() {
        return app_devicetype;
    }

    public void setApp_devicetype(String app_devicetype) {
        this.app_devicetype = app_devicetype;
    }
}
