/*
 * Handles the 002010 reply from JobPresenter.confirm. On "000" it chains straight into
 * submitPhase("0"); otherwise it shows a non-empty msg. Errors map to network error texts.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

class ClearIdentitySubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final JobPresenter presenter;
    ClearIdentitySubscriber(JobPresenter jobPresenter) {
        this.presenter = jobPresenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        String code = response.getCode();
        String msg = response.getMsg();
        if (TextUtils.equals(code, "000")) {
            // Chaining here means phase "0" is submitted only after the delete succeeded;
            // submitPhase shows its own loading again.
            presenter.submitPhase("0");
        } else if (!TextUtils.isEmpty(msg)) {
            presenter.view.showMessage(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // 404 and 500 each get their own message; any other result from reportError falls to
        // network_error.
        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_404));

        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_500));

        } else {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error));
        }
    }
}
