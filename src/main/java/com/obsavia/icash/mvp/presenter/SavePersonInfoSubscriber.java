/*
 * Handles the reply to PersonInfoPresenter.savePersonInfo. On success, the saved bean is also
 * written to a local object cache under PersonInfoActivity.personInfoBeanKey and the view is told
 * the save worked. Otherwise the server message or an HTTP-status toast is shown, and the loading
 * indicator from savePersonInfo is hidden in onCompleted or onError.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.PersonInfoBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.ui.activitys.PersonInfoActivity;
import com.obsavia.library.util.ObjectCacheHelper;
import com.google.gson.JsonElement;

import rx.Subscriber;

class SavePersonInfoSubscriber extends Subscriber<BaseResponse<JsonElement>> {

    final PersonInfoPresenter presenter;
    /**
     * The same bean that was posted, kept so the local cache stores exactly what the server
     * accepted.
     */
    private final PersonInfoBean info;

    SavePersonInfoSubscriber(PersonInfoPresenter presenter, PersonInfoBean info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<JsonElement> baseResponse) {
        String code = baseResponse.getCode();
        String msg = baseResponse.getMsg();
        if (TextUtils.equals(code, "000")) {
            try {
                // ObjectCacheHelper is built on presenter.application, which savePersonInfo
                // assigns before sending the request.
                new ObjectCacheHelper(presenter.application).saveObject(PersonInfoActivity.personInfoBeanKey, info);
            } catch (Exception e) {
            }
            // The server has the info; a failed local copy does not undo that.
            presenter.view.onSaveSuccess();
        } else {
            // A failed save with an empty message shows nothing, and onSaveSuccess is never called
            // for it.
            if (!TextUtils.isEmpty(msg)) {
                presenter.view.showToast(msg);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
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
