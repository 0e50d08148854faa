/*
 * Starts the 002001 status query for the current user and hands the reply to
 * AuthenticInfoSubscriber, which reads view and application back from this presenter.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.MainBean;
import com.obsavia.icash.mvp.view.AuthenticView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;

/**
 * 认证资料页面的业务逻辑：查询各项认证状态
 */
public class AuthenticPresenter {

    public static String TAG = "AuthenticPresenter";

    AuthenticView view;
    MeiJieApplication application;
    rx.Subscription subscription;
    private ApiService apiService;

    public void attachView(AuthenticView view) {
        this.view = view;
    }

    /**
     * 查询认证状态：002001
     */
    public void loadData() {
        view.showLoading("加载中...");
        // application must be set before the subscriber's onError reads it for strings.
        application = view.getApp();
        apiService = application.getApiService();
        MainBean bean = new MainBean();
        bean.setService("002001");
        bean.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        // Network work runs on the application's scheduler, and results come back on the Android
        // main thread, where the view can be touched.
        subscription = apiService.postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new AuthenticInfoSubscriber(this));
    }
}
