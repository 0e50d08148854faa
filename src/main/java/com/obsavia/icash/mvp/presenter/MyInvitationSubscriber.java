/*
 * Delivers one page of invitations, or a failure, to the MyInvitationView held by
 * MyInvitationPresenter. Every callback first checks that the view is still attached, so replies
 * that arrive after detach are dropped. Failures are reported together with the page number, so
 * the view can tell which page failed.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.MyInvitationBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;
import com.google.gson.JsonElement;

import rx.Subscriber;

class MyInvitationSubscriber extends Subscriber<BaseResponse<JsonElement>> {

    final MyInvitationPresenter presenter;
    final int page;

    MyInvitationSubscriber(MyInvitationPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    /**
     * Nothing to do on completion, because loadInvitations shows no loading indicator.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResponse<JsonElement> baseResponse) {
        if (presenter.view != null) {
            String code = baseResponse.getCode();
            String msg = baseResponse.getMsg();
            // code must not be null, because a switch on a null String throws. Only "000" counts
            // as success: the data is parsed into MyInvitationBean and its list is passed on.
            // onLoadResult is not called on success; in this class it reports failures only.
            switch (code) {
                case "000":
                    MyInvitationBean myInvitationBean = JsonUtil.fromJsonElement(baseResponse.getData(), MyInvitationBean.class);
                    presenter.view.showInvitations(myInvitationBean.getList());
                    break;
                default:
                    if (!TextUtils.isEmpty(msg)) {
                        presenter.view.showToast(msg);
                    }
                    presenter.view.onLoadResult(page, false);
                    break;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            if (NetworkErrorReporter.reportError(e) == 404) {
                presenter.view.showToast(presenter.application.getString(R.string.error_404));
            } else if (NetworkErrorReporter.reportError(e) == 500) {
                presenter.view.showToast(presenter.application.getString(R.string.error_500));
            } else {
                presenter.view.showToast(presenter.application.getString(R.string.server_error));
            }
            // A network error also reports the page as failed, after a toast chosen by HTTP
            // status: 404 and 500 get their own strings, and any other error gets the generic
            // server message.
            presenter.view.onLoadResult(page, false);
        }

    }
}
