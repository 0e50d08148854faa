/*
 * Passes the reply to LoginPresenter's login request on to the view. The switch picks a follow-up
 * action for known codes, and the server message is then toasted for every code, including
 * success. onCompleted and onError both hide the loading indicator, and onError also toasts a
 * network-error string.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

/**
 * Handles the login reply. "u003" logs in with type "1", "u33"/"u004" ask for the
 * captcha, and "u014" opens the auth dialog with false.
 */
class LoginSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final LoginPresenter presenter;

    LoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // presenter.view must still be attached when any callback here runs, because none of them
        // checks it for null.
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        // Codes outside the switch cause no action beyond the toast below.
        String code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case "u003":
                UserInfoBean userInfoBean = JsonUtil.fromJsonElement(response.getData(), UserInfoBean.class);
                presenter.onLoginSuccess("1", userInfoBean);
                break;
            case "u33":
            case "u004":
                presenter.view.onCaptchaRequired();
                break;
            case "u014":
                presenter.view.showAuthDialog(false);
                break;
        }

        //总有toast提示msg
        if (!TextUtils.isEmpty(msg)) {
            presenter.view.showToast(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // A reportError result of 404 selects net_error_fail, 500 selects
        // net_error_connect_timeout, and anything else selects net_error_reuqest.
        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
