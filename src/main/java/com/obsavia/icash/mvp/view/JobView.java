package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.JobServiceBean;

public interface JobView extends MvpView {

    void onJobInfoUploaded();

    void showJobInfo(JobServiceBean jobServiceBean);

    void onPhaseZeroSubmitted();
}
