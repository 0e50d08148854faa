/*
 * Sends a password-change request for the stored user and hands the reply to a
 * PasswordResultSubscriber built from this presenter. attachView must come first, because
 * changePassword reads the application and its ApiService through the view. release clears the
 * view and cancels the pending request.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.AlertPsdBean;
import com.obsavia.icash.mvp.view.AlertPsdView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.EncryptUtils;

public class AlertPsdPresenter {

    public static String TAG = "AlertPsdPresenter";


    AlertPsdView view;
    /**
     * Only the latest request is held, and release cancels just that one.
     */
    rx.Subscription subscription;
    private ApiService apiService;
    MeiJieApplication application;


    public void release() {
        view = null;
        if (subscription != null) {
            // Unsubscribed on this (the main) thread: no reply already queued reaches the cleared view.
            new AlertPsdUnsubscribeTask(this).run();
        }
    }

    public void attachView(AlertPsdView view) {
        this.view = view;
    }

    public void changePassword(String oldPsd, String confirmPsd, String psd) {

        view.showLoading("修改中...");
        application = view.getApp();
        apiService = application.getApiService();
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        AlertPsdBean alertPsdBean = new AlertPsdBean();
        alertPsdBean.setService("001016");
        alertPsdBean.setUserId(userId);
        alertPsdBean.setOldpwd(oldPsd);
        alertPsdBean.setNewpwd(psd);
        // The key input is userId, then the old password, then the new one, then a fixed suffix;
        // for example "u1", "a" and "b" join to "u1ab" before the suffix, so changing the order
        // changes the key.
        alertPsdBean.setSerKey(EncryptUtils.buildSerKey(userId + oldPsd + psd + "API_SECRET_PLACEHOLDER"));
        // The request runs on the application's scheduler, and the subscriber is called back on
        // the Android main thread.
        subscription = apiService.postJson(alertPsdBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new PasswordResultSubscriber(this));
    }

}
