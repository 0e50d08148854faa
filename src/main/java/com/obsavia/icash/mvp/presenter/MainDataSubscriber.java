/*
 * Handles the main-screen data reply to MainPresenter.loadMainData. A "000" reply is converted to
 * ServerToAppMainBean and shown, and any other code calls onMainDataFailed with no toast. Errors
 * hide the loading indicator and toast a network-error string chosen by the status reportError
 * returns.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.ServerToAppMainBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

class MainDataSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final MainPresenter presenter;

    MainDataSubscriber(MainPresenter presenter) {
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
                ServerToAppMainBean bean = JsonUtil.fromJsonElement(response.getData(), ServerToAppMainBean.class);
                presenter.view.showMainData(bean);
                break;

            // Every code other than "000" ends up here, so the view gets exactly one of the two
            // callbacks for each reply.
            default:
                presenter.view.onMainDataFailed();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // The status is computed once and then compared. 404 and 500 have their own strings, and
        // any other value gets the generic one.
        int code = NetworkErrorReporter.reportError(e);
        if (code == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (code == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
