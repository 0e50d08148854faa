/*
 * Handles the reply to a JobPresenter upload for a given phase. On code "000" it saves the phase
 * through UserInfoManager.saveSi and tells the view which step finished. On failure it logs a
 * TCAgent event and shows the server message, and network errors map to one of three strings.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.service.UserInfoManager;
import com.tendcloud.tenddata.TCAgent;

class CertInfoSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final JobPresenter presenter;
    /**
     * Phase "0" ends in onPhaseZeroSubmitted with no analytics event; any other value is treated
     * as the job-info upload.
     */
    final String phase;
    CertInfoSubscriber(JobPresenter jobPresenter, String phase) {
        this.presenter = jobPresenter;
        this.phase = phase;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        String code = response.getCode();
        String msg = response.getMsg();
        // The phase is saved before either view callback, for every phase value.
        if (TextUtils.equals(code, "000")) {
            UserInfoManager.getInstance().saveSi(phase);
            if (!TextUtils.equals(phase, "0")) {
                presenter.view.onJobInfoUploaded();
                TCAgent.onEvent(presenter.application, "首页-认证资料页面-职业身份页面", "上传职业身份信息-成功");

            } else {
                presenter.view.onPhaseZeroSubmitted();

            }
        } else if (!TextUtils.isEmpty(msg) && !TextUtils.equals(code, "S113")) {
            TCAgent.onEvent(presenter.application, "首页-认证资料页面-职业身份页面", "上传职业身份信息-失败");
            presenter.view.showMessage(msg);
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
