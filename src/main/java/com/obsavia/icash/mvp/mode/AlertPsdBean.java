/*
 * Request body that adds userId, oldpwd and newpwd to the BaseRequest fields; it has setters but
 * no getters.
 */
package com.obsavia.icash.mvp.mode;

/**
 * 修改密码、查询银行卡的请求参数
 */
public class AlertPsdBean extends BaseRequest {

    private String userId;
    private String oldpwd;
    private String newpwd;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }
}
