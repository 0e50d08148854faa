/*
 * Handles the register reply for LoginPresenter. "u015" converts the data to UserInfoBean and
 * completes login through onLoginSuccess, "u017" opens the auth dialog with true, and in every
 * case a non-empty server message is toasted afterwards. onCompleted and onError hide the loading
 * indicator.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

/**
 * Handles the register reply. A successful reply leads to login with type "2", while
 * LoginSubscriber uses "1". Requires a non-null view.
 */
class RegisterSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {

    final LoginPresenter presenter;

    RegisterSubscriber(LoginPresenter presenter) {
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

        // Other codes get no action beyond the toast. AuthStatusSubscriber handles "u017" the same
        // way but does not toast its message.
        switch (code) {

            case "u015":
                UserInfoBean userInfoBean = JsonUtil.fromJsonElement(baseResponse.getData(), UserInfoBean.class);
                presenter.onLoginSuccess("2", userInfoBean);
                break;
            case "u017":
                presenter.view.showAuthDialog(true);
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
        // reportError is compared against 404 and 500 to pick the toast text, and any other status
        // gets net_error_reuqest.
        if (NetworkErrorReporter.reportError(e) == 404) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
