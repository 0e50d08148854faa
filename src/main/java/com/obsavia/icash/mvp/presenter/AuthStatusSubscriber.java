/*
 * Handles a LoginPresenter reply that can open the auth dialog: "u017" opens it with true and
 * "u018" with false. The server message is then toasted unless the code is "u017". Every callback
 * returns early once presenter.view is null, so a reply that arrives after the view was cleared
 * does nothing.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

class AuthStatusSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final LoginPresenter presenter;

    AuthStatusSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        if (presenter.view == null) {
            return;
        }
        String code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case "u017":
                presenter.view.showAuthDialog(true);
                break;
            case "u018":
                presenter.view.showAuthDialog(false);
                break;
        }
        // Example: code "u018" with msg "x" opens the dialog with false and then toasts "x". Code
        // "u017" with the same msg only opens the dialog.
        if (!TextUtils.isEmpty(msg) && !TextUtils.equals(code, "u017")) {
            presenter.view.showToast(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading();
        // reportError maps the throwable to an int. 404 and 500 pick their own strings, and any
        // other value picks the generic request-error string.
        if (NetworkErrorReporter.reportError(e) == 404) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
