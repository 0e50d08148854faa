/*
 * Handles the reply to a repayment sent from BackCardItemPresenter. Code "000" shows 还款成功 and
 * calls onPaySuccess, which on BackCardItemActivity returns to MainActivity. Any other code shows
 * the server msg if it has one. Each callback returns early when the presenter's view is null, so
 * a reply that arrives after the screen is gone is dropped.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

class PayCashSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {

    final BackCardItemPresenter presenter;

    PayCashSubscriber(BackCardItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.view != null) presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        if (presenter.view == null) return;
        switch (response.getCode()) {
            case "000":
                presenter.view.showMessage("还款成功");
                presenter.view.onPaySuccess();
                break;
            default:
                if (!TextUtils.isEmpty(response.getMsg())) {
                    presenter.view.showMessage(response.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) return;
        presenter.view.hideLoading();
        // 404, 500 and every other status map to the network_error strings, shown through
        // showMessage rather than showToast.
        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_404));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_500));
        } else {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error));
        }
    }
}
