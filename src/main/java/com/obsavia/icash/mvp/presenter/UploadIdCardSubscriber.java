/*
 * Tracks one ID-card image upload started by PersonInfoPresenter.uploadIdCard. On success it marks
 * the side in the presenter's uploadedImages, which savePersonInfo checks. Each completed upload
 * also adds one to the shared finishedUploads counter.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.google.gson.JsonElement;

import rx.Subscriber;

class UploadIdCardSubscriber extends Subscriber<BaseResponse<JsonElement>> {

    final PersonInfoPresenter presenter;
    final String side;

    UploadIdCardSubscriber(PersonInfoPresenter presenter, String side) {
        this.presenter = presenter;
        this.side = side;
    }

    @Override
    public void onCompleted() {
        presenter.finishedUploads++;
        // Loading is hidden only once four uploads have completed. An upload that fails ends in
        // onError, and Rx then skips onCompleted, so it never counts: with three successes and one
        // error the counter stops at 3, and onError has already hidden the indicator.
        if (presenter.finishedUploads >= 4) {
            if (presenter.view != null) {
                presenter.view.hideLoading();
            }
        }
    }

    @Override
    public void onNext(BaseResponse<JsonElement> baseResponse) {
        String code = baseResponse.getCode();
        String msg = baseResponse.getMsg();
        if (TextUtils.equals(code, "000")) {
            // side is the string passed to uploadIdCard and becomes the map key.
            presenter.uploadedImages.put(side,true);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                presenter.view.showToast(msg);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            // Unlike onCompleted, a single failure hides the loading indicator at once, without
            // waiting for the other uploads.
            presenter.view.hideLoading();
            if (NetworkErrorReporter.reportError(e) == 404) {
                presenter.view.showToast(presenter.application.getString(R.string.error_404));
            } else if (NetworkErrorReporter.reportError(e) == 500) {
                presenter.view.showToast(presenter.application.getString(R.string.error_500));
            } else {
                presenter.view.showToast(presenter.application.getString(R.string.server_error));
            }
        }
    }
}
