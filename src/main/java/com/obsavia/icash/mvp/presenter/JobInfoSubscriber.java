/*
 * Fills the job form from 002004 or the student form from 002013, with the student flag picking
 * the target type and view method on "000". Other codes show msg unless it is empty or the code is
 * S113. Errors map to network texts.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.JobServiceBean;
import com.obsavia.icash.mvp.mode.StudentServiceBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

import rx.Subscriber;

/**
 * 职业信息（002004）或学生信息（002013）查询的结果："000" 时填入表单；"S113"（尚无记录）不提示
 */
class JobInfoSubscriber extends Subscriber<BaseResponse<JsonElement>> {
    final JobPresenter presenter;
    /**
     * Set by JobPresenter.loadInfo to match the service number, so the data is parsed as the right
     * bean.
     */
    final boolean student;

    JobInfoSubscriber(JobPresenter presenter, boolean student) {
        this.presenter = presenter;
        this.student = student;
    }

    @Override
    public void onCompleted() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<JsonElement> response) {
        // release nulls the view before unsubscribing, so a reply landing afterwards is dropped
        // here.
        if (presenter.view == null) {
            return;
        }
        String code = response.getCode();
        String msg = response.getMsg();
        if (TextUtils.equals(code, "000")) {
            if (student) {
                presenter.view.showStudentInfo(JsonUtil.fromJsonElement(response.getData(), StudentServiceBean.class));
            } else {
                presenter.view.showJobInfo(JsonUtil.fromJsonElement(response.getData(), JobServiceBean.class));
            }
        } else if (!TextUtils.isEmpty(msg) && !TextUtils.equals(code, "S113")) {
            presenter.view.showMessage(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        // onError ends the stream without onCompleted, so loading is hidden here.
        presenter.view.hideLoading();
        int status = NetworkErrorReporter.reportError(e);
        if (status == 404) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_404));
        } else if (status == 500) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_500));
        } else {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error));
        }
    }
}
