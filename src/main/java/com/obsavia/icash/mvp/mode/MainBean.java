/*
 * Request body for loading the main page: three string fields with plain getters and setters,
 * added to whatever BaseRequest carries. Nothing is validated, so an unset field stays null.
 */
package com.obsavia.icash.mvp.mode;

/**
 * 主页面数据下载的实体类
 */

public class MainBean extends BaseRequest {

    private String clientType;
    private String currentVersion;
    private String userId;

    public String getClientType() {
        return clientType;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
