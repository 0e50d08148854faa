/*
 * Builds a MobilePayOnlineEndPoint repayment from the logged-in user's id, contract number and
 * mobile, plus the chosen amount and card. It posts the request and lets PayCashSubscriber handle
 * the reply.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.PayCashBean;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.view.BackCardItemView;
import com.obsavia.icash.service.UserInfoManager;

/**
 * 银行卡列表页的还款：用选中的银行卡偿还当前合同的账单。
 */
public class BackCardItemPresenter {

    BackCardItemView view;
    rx.Subscription subscription;
    MeiJieApplication application;

    public void attachView(BackCardItemView view) {
        this.view = view;
    }

    /**
     * Clears the view first, then cancels the pending payment call if one was started; thanks to
     * the null check, calling this before confirmCash does nothing harmful.
     */
    public void release() {
        view = null;
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    /**
     * 确认还款
     *
     * @param cash        还款金额
     * @param bankAccount 还款银行卡号
     */
    public void confirmCash(String cash, String bankAccount) {
        view.showLoading("加载中...");
        application = view.getApp();
        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
        PayCashBean payCashBean = new PayCashBean();
        payCashBean.setService("MobilePayOnlineEndPoint");
        payCashBean.setUserId(userInfoBean.getUserId());
        payCashBean.setContrNbr(userInfoBean.getContractNo());
        // The amount goes out as the caller's string unchanged, with no parsing or rounding here.
        payCashBean.setAmount(cash);
        payCashBean.setMobile(userInfoBean.getMobile());
        payCashBean.setBankCardNo(bankAccount);
        // Replaces any previous subscription, so release cancels only the latest payment.
        subscription = application.getApiService().postJson(payCashBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new PayCashSubscriber(this));
    }
}
