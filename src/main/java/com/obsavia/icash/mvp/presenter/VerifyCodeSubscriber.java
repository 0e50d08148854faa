/*
 * Receives the reply to LoanPresenter.submitLoanApplication. On code "000" it shows a fixed
 * confirmation and calls view.onLoanConfirmed; otherwise it shows the server message. Network
 * errors map to one of three strings.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

class VerifyCodeSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {


    final LoanPresenter presenter;

    VerifyCodeSubscriber(LoanPresenter loanPresenter) {
        this.presenter = loanPresenter;
    }

    @Override
    public void onCompleted() {
        // Hides loading on normal completion; onError does the same on failure.
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        String code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case "000":

                // The message is shown first, then onLoanConfirmed lets the view decide what
                // follows.
                presenter.view.showMessage("验证成功");
                presenter.view.onLoanConfirmed();
                break;
            default:
                // Any other code passes msg to the view with no emptiness check, unlike the
                // sibling subscribers.
                presenter.view.showMessage(msg);
                break;

        }

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();

        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_404));

        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_500));

        } else {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error));
        }
    }
}
