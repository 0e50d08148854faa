package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

import rx.Subscriber;

/**
 * 身份证正面上传（001013 front）的结果：成功后上传反面，失败时提示并让界面重新扫描
 */
class FrontSideUploadSubscriber extends Subscriber<BaseResponse<JsonElement>> {

    final RegistAuthenPresenter presenter;

    FrontSideUploadSubscriber(RegistAuthenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResponse<JsonElement> response) {
        if (presenter.view == null) {
            return;
        }
        if (TextUtils.equals(response.getCode(), "000")) {
            presenter.uploadBackSide(presenter.backResult);
        } else {
            presenter.view.hideLoading();
            presenter.view.showToast(response.getMsg());
            presenter.view.resetState();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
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
