/*
 * Requests the user's bank card count. loadBankCardCount sends one request with
 * MindBankCardCountSubscriber as the receiver, and detachView clears the view and unsubscribes
 * that request.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.AlertPsdBean;
import com.obsavia.icash.mvp.view.MindView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;

public class MindPresenter {
    public static String TAG = "MindPresenter";
    MeiJieApplication application;

    MindView view;
    private ApiService apiService;
    rx.Subscription subscription;

    public void loadBankCardCount() {
        // attachView must come first, because the view supplies the loading indicator, the
        // application and, through the application, the ApiService.
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        AlertPsdBean bean = new AlertPsdBean();
        bean.setService("001012");
        bean.setUserId(userId);
        // Kept so detachView can cancel the request. Calling loadBankCardCount again replaces it,
        // so only the newest request is cancelled.
        subscription =
                apiService.postJson(bean)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(new MindBankCardCountSubscriber(this));
    }

    public void attachView(MindView view) {
        this.view = view;
    }

    /**
     * Unsubscribes only when subscription is non-null, meaning loadBankCardCount has run.
     */
    public void detachView() {
        view = null;
        if (subscription != null) {
            // Unsubscribed on this (the main) thread: no reply already queued reaches the cleared view.
            new MindUnsubscribeTask(this).run();
        }
    }
}
