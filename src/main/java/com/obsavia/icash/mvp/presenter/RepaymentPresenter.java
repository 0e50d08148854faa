/*
 * Loads the current bill for the repayment screen on every resume and turns the bill fields into
 * page and button codes for RepaymentSubscriber. attachView must come first, because onResume
 * reads the application and ApiService from the view. The request runs on the application's
 * scheduler, and the reply is observed on the main thread. onDestroy clears the view before
 * unsubscribing, and the subscriber skips its work when the view is null.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.RepaymentBean;
import com.obsavia.icash.mvp.view.RepaymentView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;

/**
 * 还款计划页面的业务逻辑：查询当前账单，服务号 002018
 */
public class RepaymentPresenter {

    public static String TAG = "RepaymentPresenter";

    RepaymentView view;
    MeiJieApplication application;
    rx.Subscription subscription;
    private ApiService apiService;

    public void attachView(RepaymentView view) {
        this.view = view;
    }

    public void onResume() {
        view.showLoading("加载中...");
        // Cached because the subscriber reads its error strings through presenter.application.
        application = view.getApp();
        apiService = application.getApiService();
        RepaymentBean bean = new RepaymentBean();
        bean.setService("002018");
        // The user info must be present, since its userId is read without a check.
        bean.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        subscription = apiService.postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new RepaymentSubscriber(this));
    }

    public void onDestroy() {
        // The view is cleared first, so a reply already queued on the main thread finds null and
        // does nothing.
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 账单状态转换为页面状态（showRepayment 的注释所列）：bill_status U 未到期 -> 0 进行中；
     * D 当天到期 -> 2 自动扣款中；O 逾期 -> FREEZE 为 Y（自动扣款中）3，否则 4（扣款失败，可主动还款）
     */
    static int statusCode(RepaymentBean.DataBean data) {
        // Overdue is checked first, then due today. Anything else, including "U" or a null status,
        // gives 0. For example, status "O" with FREEZE "N" gives 4.
        if ("O".equals(data.getBill_status())) {
            return "Y".equals(data.getFREEZE()) ? 3 : 4;
        }
        if ("D".equals(data.getBill_status())) {
            return 2;
        }
        return 0;
    }

    /**
     * 按钮状态：帐户冻结 -> 7 两个按钮都不可用；已延期过或已到期/逾期 -> 5 不可延期；否则 6 可延期
     */
    static int actionCode(RepaymentBean.DataBean data) {
        // Freezing overrides everything, so status "O" with FREEZE "Y" gives 7, not 5. Codes 5 to
        // 7 never overlap 0 to 4, so both can travel through the same showRepayment parameter.
        if ("Y".equals(data.getFREEZE())) {
            return 7;
        }
        if ("Y".equals(data.getLOAN_IS_DEFRRED()) || "D".equals(data.getBill_status()) || "O".equals(data.getBill_status())) {
            return 5;
        }
        return 6;
    }
}
