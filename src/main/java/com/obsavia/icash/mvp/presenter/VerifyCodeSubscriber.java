package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;

class VerifyCodeSubscriber extends rx.u<BaseResponse<com.google.gson.p>> {


    final LoanPresenter presenter;

    VerifyCodeSubscriber(LoanPresenter loanPresenter) {
        this.presenter = loanPresenter;
    }

    @Override
    public void a() {
        presenter.view.hideLoading();
    }

    @Override
    public void a(BaseResponse<com.google.gson.p> response) {
        String code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case "000":

                response.getData();
                presenter.view.showMessage("验证成功");
                presenter.view.onLoanConfirmed();
                break;
            default:
                presenter.view.showMessage(msg);
                break;

        }

    }

    @Override
    public void a(Throwable e) {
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
