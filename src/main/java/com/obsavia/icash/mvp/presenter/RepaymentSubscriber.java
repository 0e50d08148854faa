/*
 * Receives the bill reply for RepaymentPresenter. On code "000" it parses the data once and passes
 * it to showRepayment twice, first with the page code and then with the button code. Other codes
 * toast msg when it is present. Every callback returns early once the view is detached.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.RepaymentBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

import rx.Subscriber;

/**
 * 还款计划（002018）的结果：先按账单状态刷新页面，再按冻结和延期标志设定两个按钮（状态 5、6、7）
 */
class RepaymentSubscriber extends Subscriber<BaseResponse<JsonElement>> {
    final RepaymentPresenter presenter;

    RepaymentSubscriber(RepaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<JsonElement> response) {
        if (presenter.view == null) {
            return;
        }
        if (TextUtils.equals(response.getCode(), "000")) {
            RepaymentBean.DataBean data = JsonUtil.fromJsonElement(response.getData(), RepaymentBean.DataBean.class);
            // The view gets the page code, 0 to 4, first and then the button code, 5 to 7, with
            // the same data object. For example, a bill "D" with no freeze and no deferral gives
            // 2, then 5.
            presenter.view.showRepayment(data, RepaymentPresenter.statusCode(data));
            presenter.view.showRepayment(data, RepaymentPresenter.actionCode(data));
        } else if (!TextUtils.isEmpty(response.getMsg())) {
            presenter.view.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading();
        // The status is read once and then compared twice.
        int status = NetworkErrorReporter.reportError(e);
        if (status == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.error_404));
        } else if (status == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.error_500));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.server_error));
        }
    }
}
