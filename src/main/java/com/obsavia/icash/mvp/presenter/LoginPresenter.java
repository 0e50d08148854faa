/*
 * Runs the login-screen requests: quickLogin, register, requestSmsCode and login. Each posts a
 * LoginBean through the application's ApiService to its own subscriber. Every request first takes
 * application, apiService and prefs through the view, and onLoginSuccess relies on those fields,
 * so it must follow one of them. onLoginSuccess then records first-run flags in EncryptedPrefs,
 * saves the user, stores the login time and tells the view.
 */
package com.obsavia.icash.mvp.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.LoginBean;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.view.LoginView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.JpushManager;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.DateUtil;
import com.obsavia.icash.util.EncryptUtils;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.icash.util.LocationUploader;

/**
 * 登录界面的业务逻辑处理类
 */
public class LoginPresenter {

    public static String TAG = "LoginPresenter";

    /**
     * Set by each request method; onLoginSuccess writes through it, so it is null until a request
     * has run.
     */
    private EncryptedPrefs prefs;
    LoginView view;
    rx.Subscription subscription;
    private ApiService apiService;
    MeiJieApplication application;

    /**
     * Reads versionName for this app's package. Any exception prints its trace and returns the
     * empty string. application must already be set, as register ensures before calling it.
     */
    private String getVersionName() {
        String version = "";
        try {
            // ---get the package info---
            PackageManager pm = application.getPackageManager();
            PackageInfo pi = pm
                    .getPackageInfo(application.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public void release() {
        view = null;
        if (null != subscription) {
            // Unsubscribed on this (the main) thread: no reply already queued reaches the cleared view.
            new LoginUnsubscribeTask(this).run();
        }
    }

    public void attachView(LoginView view) {
        this.view = view;
    }


    /**
     * Unlike the other requests, this shows no loading text. The reply goes to
     * AuthStatusSubscriber, and the key is the mobile plus a fixed suffix.
     */
    public void quickLogin(String mobile) {
        application = view.getApp();
        apiService = application.getApiService();
        prefs = EncryptedPrefs.getInstance(application);
        LoginBean loginBean = new LoginBean();
        loginBean.setService("001004");
        loginBean.setMobile(mobile);
        String str = mobile + "API_SECRET_PLACEHOLDER";
        String serKey = EncryptUtils.buildSerKey(str);
        loginBean.setSerKey(serKey);
        subscription = apiService.postJson(loginBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new AuthStatusSubscriber(this));
    }

    /**
     * 成功之后，需要保存user_id
     */
    public void onLoginSuccess(String authStatus, UserInfoBean userInfo) {
        // The push alias is set before any branching, so it happens for every auth status.
        JpushManager.getInstance().setAlias(userInfo.getUserId());
        // Status "2" resets the ID-card check to "0" and sets all three first-run flags. Any other
        // status keeps the stored first_main_level, and a missing one, which getInt reports as -1,
        // becomes 1; for example a stored 3 stays 3.
        if (TextUtils.equals(authStatus, "2")) {
            //第一次注册，弹窗
            userInfo.setIsCheckedIDCard("0");
            prefs.putBoolean("first_regist_success", true);
            prefs.putInt("first_main_level", 1);
            prefs.putBoolean("first_main_message", true);
        }else{
            int first_main_top = prefs.getInt("first_main_level");
            if (first_main_top == -1) {
                //第一次注册登录
                prefs.putInt("first_main_level", 1);
            } else {
                prefs.putInt("first_main_level", first_main_top);
            }
        }


        // 保存登录信息
        UserInfoManager.getInstance().saveUserInfo(userInfo);
        // The user is saved before the view hears of success, and the login time goes into
        // encrypted prefs as yyyy-MM-dd HH:mm:ss.
        String nowtime = DateUtil.currentDateTime();
        prefs.putString("logintime", nowtime);
        //进入主界面
        view.onLoginSuccess(userInfo);

        // The location upload runs last, after the view callback, and receives the same
        // authStatus.
        LocationUploader.uploadLocation(application, authStatus);
    }

    /**
     * 发送注册请求
     */
    public void register(String mobile, String password, String qq) {
        // The qq argument is sent as Code. The key order here is mobile, qq, password, which
        // differs from login's mobile, password, qq, so each order must stay as it is.
        view.showLoading("注册中...");
        application = view.getApp();
        apiService = application.getApiService();
        prefs = EncryptedPrefs.getInstance(application);
        LoginBean loginBean = new LoginBean();
        loginBean.setService("001002");
        loginBean.setMobile(mobile);
        loginBean.setPassword(password);
        loginBean.setCode(qq);
        loginBean.setVersion(getVersionName());

        String serKey = EncryptUtils.buildSerKey(mobile + qq + password + "API_SECRET_PLACEHOLDER");
        loginBean.setSerKey(serKey);

        subscription = apiService.postJson(loginBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new RegisterSubscriber(this));

    }

    /**
     * 请求验证码
     * 获取验证码：001009
     */
    public void requestSmsCode(String mobile) {
        // The key is the mobile plus a fixed suffix, and the reply is handled by
        // SmsCodeSubscriber.
        view.showLoading("发送验证码...");
        application = view.getApp();
        apiService = application.getApiService();
        prefs = EncryptedPrefs.getInstance(application);
        LoginBean loginBean = new LoginBean();
        loginBean.setService("001009");
        loginBean.setMobile(mobile);
        String str = mobile + "API_SECRET_PLACEHOLDER";
        loginBean.setSerKey(EncryptUtils.buildSerKey(str));
        subscription = apiService.postJson(loginBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new SmsCodeSubscriber(this));
    }

    /**
     * 手机号＋密码登录
     * 登录：  001001
     */
    public void login(String mobile, String password, String qq) {
        // The mobile is sent in UserName, and the reply is handled by LoginSubscriber.
        view.showLoading("登录中...");
        application = view.getApp();
        apiService = application.getApiService();
        prefs = EncryptedPrefs.getInstance(application);
        LoginBean loginBean = new LoginBean();
        loginBean.setService("001001");
        loginBean.setUserName(mobile);
        loginBean.setPassword(password);
        loginBean.setCode(qq);
        String str = mobile + password + qq + "API_SECRET_PLACEHOLDER";
        loginBean.setSerKey(EncryptUtils.buildSerKey(str));
        subscription = apiService.postJson(loginBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new LoginSubscriber(this));
    }

}
