/*
 * Drives four requests for the loan screen: requestLoan, submitLoanApplication, requestSmsCode and
 * requestBankCardCount. Each one shows loading, builds a bean with a service code, posts it
 * through the application's ApiService and hands the reply to its own subscriber, which calls back
 * into the view. attachView must come before any request. The subscribers read view and
 * application from this presenter, so those fields stay package-visible.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.AlertPsdBean;
import com.obsavia.icash.mvp.mode.LoanBean;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.view.LoanView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.EncryptUtils;
import com.obsavia.library.util.InputFilterConstants;

public class LoanPresenter {

    public String TAG = "LoanPresenter";

    LoanView view;
    /**
     * Only the most recent request is kept, because each new request overwrites it; release
     * therefore cancels just the latest one.
     */
    rx.Subscription subscription;
    private ApiService apiService;
    MeiJieApplication application;

    public void release() {
        view = null;
        if (null != subscription) {
            // Unsubscribed on this (the main) thread: no reply already queued reaches the cleared view.
            new LoanUnsubscribeTask(this).run();
        }
    }

    public void attachView(LoanView view) {
        this.view = view;
    }

    /**
     * The reply goes to LoanSubscriber, which passes the parsed LoanBean to view.onLoanInfo. The
     * term is always sent as "1".
     */
    public void requestLoan(String loanAmt, String loanDays, String couponId, String necessary, String couponAmt) {
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        LoanBean loanBean = new LoanBean();
        loanBean.setService("005001");
        loanBean.setLOAN_AMT(loanAmt);
        loanBean.setLOAN_TERM("1");
        loanBean.setLOAN_DAYS(loanDays);
        //带有优惠券的申请
        if (couponAmt != null) {

            loanBean.setCOUPON_DEDUCTION_AMT(couponAmt);
        }
        subscription = apiService.postJson(loanBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new LoanSubscriber(this));
    }

    /**
     * 续重新借款
     *
     * @param feeMoney   借款费用
     */
    public void submitLoanApplication(String discountId, String bankCardNo, String bankCode, String bankName, String resMobile, String confirmCode, String loanAmt, String loanDays, String feeMoney, String realAmt, String tongdun) {
        // The reply goes to VerifyCodeSubscriber, which calls view.onLoanConfirmed on code "000".
        view.showLoading("加载中...");

        // userId and mobile come from the user stored in UserInfoManager, and both ResMobile and
        // the key use that stored mobile.
        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
        String userId = userInfoBean.getUserId();
        // The channel name is read through InputFilterConstants.getMetaData under "CHANNEL_NAME"
        // and sent as FromSource.
        String channelName = InputFilterConstants.getMetaData(view.getApp(), "CHANNEL_NAME");
        LoanBean loanBean = new LoanBean();
        loanBean.setService("002012");
        loanBean.setRealMoney(realAmt);
        loanBean.setAgreementReduce("1");
        loanBean.setBankCardNo(bankCardNo);
        loanBean.setBankCode(bankCode);
        loanBean.setLoanMoney(loanAmt);
        loanBean.setAgreementLoan("1");
        loanBean.setDiscountId(discountId);
        loanBean.setUserId(userId);
        loanBean.setLoanDays(loanDays);
        loanBean.setFeeMoney(feeMoney);
        loanBean.setConfirmCode(confirmCode);
        loanBean.setResMobile(userInfoBean.getMobile());
        loanBean.setBankName(bankName);
        loanBean.setTongdun(tongdun);
        loanBean.setFromSource(channelName);
        // The key input is userId, then confirmCode, then the stored mobile, then a fixed suffix;
        // for example "u1", "1234" and "m" join to "u11234m" before the suffix.
        loanBean.setSerKey(EncryptUtils.buildSerKey(userId + confirmCode + userInfoBean.getMobile() + "API_SECRET_PLACEHOLDER"));

        // The application and service are fetched only after the bean is built, but before the
        // post that needs them.
        application = view.getApp();
        apiService = application.getApiService();
        subscription = apiService.postJson(loanBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new VerifyCodeSubscriber(this));


    }


    /**
     * 请求验证码
     */
    public void requestSmsCode() {
        // The reply goes to SendCodeSubscriber, which shows a fixed sent message on success.
        view.showLoading("加载中...");
        String mobile = UserInfoManager.getInstance().getUserInfo().getMobile();
        LoanBean loanBean = new LoanBean();
        loanBean.setService("001005");
        loanBean.setMobile(mobile);
        // The msgType string appears both in its field and in the key, which is mobile, then that
        // string, then a fixed suffix.
        loanBean.setMsgType("loanConfirmAuthCode");
        loanBean.setSerKey(EncryptUtils.buildSerKey(mobile + "loanConfirmAuthCode" + "API_SECRET_PLACEHOLDER"));
        application = view.getApp();
        apiService = application.getApiService();
        subscription = apiService.postJson(loanBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new SendCodeSubscriber(this));
    }

    //查询银行卡的数量
    public void requestBankCardCount() {
        view.showLoading("加载中...");
        application = view.getApp();
        apiService = application.getApiService();
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        // AlertPsdBean is reused here with only service and userId set. BankCardCountSubscriber
        // stores and reports the count.
        AlertPsdBean alertPsdBean = new AlertPsdBean();
        alertPsdBean.setService("001012");
        alertPsdBean.setUserId(userId);
        subscription = apiService.postJson(alertPsdBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new BankCardCountSubscriber(this));
    }


}
