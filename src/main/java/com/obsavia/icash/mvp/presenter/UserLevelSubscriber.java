/*
 * Handles the user level reply to MainPresenter.loadUserLevel. "000" data is converted to
 * UserLevelBean and shown through showUserLevel, while any other code toasts a non-empty server
 * message. onCompleted and onError hide the loading indicator, and onError picks a network-error
 * string from the status reportError returns.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.UserLevelBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

class UserLevelSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final MainPresenter presenter;

    UserLevelSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        String code = response.getCode();
        String msg = response.getMsg();

        switch (code) {
            case "000":
                UserLevelBean bean = JsonUtil.fromJsonElement(response.getData(), UserLevelBean.class);
                presenter.view.showUserLevel(bean);
                break;
            // Unlike in MainDataSubscriber, a failure code here has no view callback of its own,
            // so an empty msg shows nothing.
            default:
                if (!TextUtils.isEmpty(msg)) {
                    presenter.view.showToast(msg);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Example: a 404 status shows net_error_fail and stops there. The 500 check runs only when
        // the first check does not match.
        if (NetworkErrorReporter.reportError(e) == 404) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
