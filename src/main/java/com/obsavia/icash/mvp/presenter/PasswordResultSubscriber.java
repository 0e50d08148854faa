/*
 * Handles the change-password reply for AlertPsdPresenter. Three codes map to their own view
 * callbacks, which receive the server message, and any other code toasts that message when it is
 * non-empty. onCompleted and onError hide the loading indicator, and onError also toasts a
 * network-error string.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

class PasswordResultSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final AlertPsdPresenter presenter;

    PasswordResultSubscriber(AlertPsdPresenter presenter) {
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
            case "u012":
                // The server message goes to the view callback rather than a toast, so the three
                // known codes show no toast from here.
                presenter.view.onPasswordChanged(msg);
                break;
            case "u013":
                presenter.view.onPasswordRepeated(msg);
                break;
            // "u014" here means the old password was rejected; LoginSubscriber handles
            // the same code differently.
            case "u014":
                presenter.view.onOldPasswordWrong(msg);
                break;
            default:
                if (!TextUtils.isEmpty(msg)) {
                    presenter.view.showToast(msg);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // 404 selects net_error_fail, 500 selects net_error_connect_timeout, and anything else
        // selects net_error_reuqest. The view is used unchecked, so it must not be null.
        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
