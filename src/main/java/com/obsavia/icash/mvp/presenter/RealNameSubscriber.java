/*
 * Carries the real-name check reply for RegistAuthenPresenter into the next step, the front-side
 * upload that uses the presenter's stored frontResult. Both failure paths close the loading
 * dialog: a rejected check also resets the screen for another scan, and a network error maps the
 * status to a toast.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

import rx.Subscriber;

/**
 * 实名认证（001008）的结果：成功后上传身份证正面，失败时提示 msg 并让界面重新扫描。
 * 两张身份证照的上传沿用同一套处理，只是成功后的下一步不同（onSuccess）。
 */
class RealNameSubscriber extends Subscriber<BaseResponse<JsonElement>> {

    final RegistAuthenPresenter presenter;

    RealNameSubscriber(RegistAuthenPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Left empty because the failure and error paths close the dialog themselves, and the success
     * path must keep it open.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResponse<JsonElement> response) {
        // A detached view means the screen is gone, so the reply is dropped, including the upload
        // on success.
        if (presenter.view == null) {
            return;
        }
        if (TextUtils.equals(response.getCode(), "000")) {
            onSuccess();
        } else {
            presenter.view.hideLoading();
            // msg is passed on without an emptiness check, unlike the other subscribers here.
            presenter.view.showToast(response.getMsg());
            presenter.view.resetState();
        }
    }

    /**
     * The loading dialog stays up through the two image uploads.
     */
    void onSuccess() {
        // frontResult must already be stored on the presenter, because it is read only at this
        // point.
        presenter.uploadFrontSide(presenter.frontResult);
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading();
        // The status is computed once and then compared twice.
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
