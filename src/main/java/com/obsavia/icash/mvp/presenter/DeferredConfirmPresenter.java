/*
 * Sends the 002016 deferral request for the logged-in user's contract, either as a "T" trial or an
 * "M" confirmation. It passes the type on to DeferredConfirmSubscriber so the subscriber knows
 * which result to show.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.DeferredConfirmBean;
import com.obsavia.icash.mvp.view.DeferredConfirmView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;

/**
 * 延期确认页面的业务逻辑：type "T" 试算，"M" 确认延期，服务号 002016
 */
public class DeferredConfirmPresenter {

    public static String TAG = "DeferredConfirmPresenter";

    DeferredConfirmView view;
    MeiJieApplication application;
    rx.Subscription subscription;
    private ApiService apiService;

    public void attachView(DeferredConfirmView view) {
        this.view = view;
    }

    /**
     * Clears the view before cancelling, so any reply still delivered is dropped by the
     * subscriber's null checks.
     */
    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void requestDeferredConfirm(String type, String stmtDate, String totalAmt) {
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        DeferredConfirmBean bean = new DeferredConfirmBean();
        bean.setService("002016");
        bean.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        bean.setContrNbr(UserInfoManager.getInstance().getUserInfo().getContractNo());
        bean.setType(type);
        bean.setSTMT_DATE(stmtDate);
        // The server sends TOTAL_AMT as text, possibly with decimals; the request carries whole yuan
        // (0 while no quote has arrived, and the server then refuses the confirmation).
        bean.setTOTAL_AMT(android.text.TextUtils.isEmpty(totalAmt) ? 0 : (int) Double.parseDouble(totalAmt));
        // Each call replaces subscription, so detachView cancels only the latest request.
        subscription = apiService.postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new DeferredConfirmSubscriber(this, type));
    }
}
