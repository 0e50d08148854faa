/*
 * Receives the 002001 reply on the main thread and drives the presenter's view. On a "000" code it
 * converts data into AuthenticStatusBean, stores its si through UserInfoManager and shows the
 * bean. Other codes only toast a non-empty msg, and failures map to an error message.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AuthenticStatusBean;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.JsonUtil;

import rx.Subscriber;

/**
 * 认证状态（002001）的结果：保存职业身份 si，再交给界面
 */
class AuthenticInfoSubscriber extends Subscriber<BaseResponse<JsonElement>> {
    final AuthenticPresenter presenter;

    AuthenticInfoSubscriber(AuthenticPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // Loading is hidden here and again in onError because Rx ends a stream with one of the
        // two, never both.
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<JsonElement> response) {
        // TextUtils.equals accepts a null code, which then falls to the msg branch.
        if (TextUtils.equals(response.getCode(), "000")) {
            AuthenticStatusBean bean = JsonUtil.fromJsonElement(response.getData(), AuthenticStatusBean.class);
            UserInfoManager.getInstance().saveSi(bean.getSi());
            presenter.view.showAuthenticInfo(bean);
        } else if (!TextUtils.isEmpty(response.getMsg())) {
            presenter.view.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // The int from reportError picks the text: 404 and 500 each get their own string, and
        // anything else gets server_error.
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
