/*
 * Handles the reply to MainPresenter.loadMainNewData, which ReloadSubscriber triggers after a
 * successful closeFinishedLoan. "000" data becomes a ServerToAppMainNewBean passed to
 * showMainNewData, and any other code calls onMainNewDataFailed. onCompleted and onError both hide
 * the loading indicator that loadMainNewData showed.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.ServerToAppMainNewBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

class MainNewDataSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final MainPresenter presenter;

    MainNewDataSubscriber(MainPresenter presenter) {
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
                ServerToAppMainNewBean bean = JsonUtil.fromJsonElement(response.getData(), ServerToAppMainNewBean.class);
                presenter.view.showMainNewData(bean);
                break;
            // The server message is not toasted on this path; only onMainNewDataFailed is called.
            default:
                presenter.view.onMainNewDataFailed();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Example: a reportError result of 500 shows net_error_connect_timeout, while 403 falls
        // through to net_error_reuqest.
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
