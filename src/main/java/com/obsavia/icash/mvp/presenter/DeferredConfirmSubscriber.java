/*
 * Reacts to the 002016 reply for one request type. On "000", "M" reports the deferral done, and
 * every other type parses data into ServerToAppDeferredConfirmBean for display. Non-"000" codes
 * toast a non-empty msg.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.ServerToAppDeferredConfirmBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

import rx.Subscriber;

/**
 * 延期请求的结果："T" 成功时显示试算信息，"M" 成功时延期完成
 */
class DeferredConfirmSubscriber extends Subscriber<BaseResponse<JsonElement>> {
    final DeferredConfirmPresenter presenter;
    /**
     * Fixed per request by the presenter, so a trial reply and a confirmation reply stay apart
     * even if both are in flight.
     */
    final String type;

    DeferredConfirmSubscriber(DeferredConfirmPresenter presenter, String type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onCompleted() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<JsonElement> response) {
        // A null view means detachView ran; the reply is dropped since there is nothing to show it
        // on.
        if (presenter.view == null) {
            return;
        }
        if (TextUtils.equals(response.getCode(), "000")) {
            if (TextUtils.equals(type, "M")) {
                presenter.view.onDeferSuccess();
            } else {
                presenter.view.showConfirmInfo(JsonUtil.fromJsonElement(response.getData(), ServerToAppDeferredConfirmBean.class));
            }
        } else if (!TextUtils.isEmpty(response.getMsg())) {
            presenter.view.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        // onCompleted does not follow an error, so loading is hidden here too.
        presenter.view.hideLoading();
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
