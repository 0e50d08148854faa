/*
 * Receives the profile returned for PersonInfoPresenter.loadPersonInfo and shows it in the view.
 * Success is code 000, with the data parsed into PersonInfoServiceBean. Any other code may produce
 * a toast, and a network error produces one of three toasts chosen by HTTP status.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.PersonInfoServiceBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;
import com.google.gson.JsonElement;

import rx.Subscriber;

class PersonInfoSubscriber extends Subscriber<BaseResponse<JsonElement>> {


    final PersonInfoPresenter presenter;

    PersonInfoSubscriber(PersonInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // Together with the call in onError, this hides the loading indicator shown by
        // loadPersonInfo on every way the stream can end.
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<JsonElement> baseResponse) {
        String code = baseResponse.getCode();
        String msg = baseResponse.getMsg();
        if (TextUtils.equals(code, "000")) {
            PersonInfoServiceBean info = JsonUtil.fromJsonElement(baseResponse.getData(), PersonInfoServiceBean.class);
            presenter.view.showPersonInfo(info);
        } else {
            // A non-success code shows its message unless the message is empty or the code is
            // S113, which stays silent. The view gets no other failure callback.
            if (!TextUtils.isEmpty(msg) && !TextUtils.equals(code, "S113")) {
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
