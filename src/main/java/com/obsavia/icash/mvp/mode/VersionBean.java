/*
 * Holds upgrade information: an upgrade flag, the new version and a file URL, each read and
 * written through plain accessors.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class VersionBean  implements Serializable {

    /**
     * The flag is kept as a string, so callers compare its text rather than a boolean and must
     * handle null.
     */
    private String isUpgrade;
    private String newVersion;//版本号
    private String appFileUrl;//更新地址
    private List<String> updateContent;//更新内容

    public String getAppFileUrl() {
        return appFileUrl;
    }

    public String getIsUpgrade() {
        return isUpgrade;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setAppFileUrl(String appFileUrl) {
        this.appFileUrl = appFileUrl;
    }

    public void setIsUpgrade(String isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
