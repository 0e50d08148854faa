/*
 * Write-only request body for login-style calls, adding mobile, userName, password, code and
 * version to BaseRequest; it has no getters, and any field left unset stays null.
 */
package com.obsavia.icash.mvp.mode;

/**
 * 登录、注册、验证码、账号检查的请求参数
 */
public class LoginBean extends BaseRequest {

    private String mobile;
    private String userName;
    private String password;
    private String code;
    private String version;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
