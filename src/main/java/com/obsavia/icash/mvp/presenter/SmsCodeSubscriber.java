package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

/**
 * Handles the SMS-code reply. Callbacks use presenter.view directly, so the view must still be
 * attached when they run.
 */
class SmsCodeSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {

    final LoginPresenter presenter;

    SmsCodeSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> baseResponse) {
        String code = baseResponse.getCode();
        String msg = baseResponse.getMsg();

        switch (code) {

            // Only "u007" reaches onSmsCodeSent. Other codes do nothing here beyond the msg
            // toast.
            case "u007":
                presenter.view.onSmsCodeSent();
                break;
        }
        //总有toast提示msg
        if (!TextUtils.isEmpty(msg)) {
            presenter.view.showToast(msg);
        }
    }

    /**
     * 404 gives net_error_fail, 500 gives net_error_connect_timeout, and any other value gives
     * net_error_reuqest.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (NetworkErrorReporter.reportError(e) == 404) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
