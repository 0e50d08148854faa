/*
 * Handles the user info reply to MainPresenter.loadUserInfo. On "000" it saves the all-check and
 * ID-card check flags from UserInfoBean into UserInfoManager and then notifies the view. Any other
 * code calls onMainDataFailed, the same failure callback that MainDataSubscriber uses.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.JsonUtil;

class UserInfoSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final MainPresenter presenter;

    UserInfoSubscriber(MainPresenter presenter) {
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
                UserInfoBean bean = JsonUtil.fromJsonElement(response.getData(), UserInfoBean.class);
                // The bean must be non-null here, since its getters are called directly. Both
                // flags are saved before onUserInfoLoaded, so the view sees the new values.
                UserInfoManager.getInstance().saveAllCheck(bean.getIsAllCheck());
                UserInfoManager.getInstance().saveCheckedIdCard(bean.getIsCheckedIDCard());
                presenter.view.onUserInfoLoaded();
                break;
            default:
                presenter.view.onMainDataFailed();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // 404, 500 and every other status each map to their own net_error string, shown after the
        // loading indicator is hidden.
        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
    }
}
