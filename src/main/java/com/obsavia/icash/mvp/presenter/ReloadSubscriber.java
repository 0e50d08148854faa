/*
 * Handles the reply to MainPresenter.closeFinishedLoan. On "000" it requests the main data again
 * through loadMainNewData, whose own subscriber then updates the screen. Any other code toasts the
 * server message if there is one. onCompleted and onError both hide the loading indicator.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

//再请求一次首页
class ReloadSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final MainPresenter presenter;

    ReloadSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        String code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case "000":
                // loadMainNewData reuses the application and apiService set by closeFinishedLoan.
                presenter.loadMainNewData();
                break;
            default:
                // A failure code with an empty or null msg leaves the screen unchanged apart from
                // hiding the loading indicator.
                if (!TextUtils.isEmpty(msg)) {
                    presenter.view.showToast(msg);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Uses the same mapping as the other subscribers: 404, then 500, then the generic string.
        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
