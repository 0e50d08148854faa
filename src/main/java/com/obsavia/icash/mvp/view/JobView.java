/*
 * Screen contract for the job step: it shows saved job or student details and reports an upload
 * and the onPhaseZeroSubmitted submission.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.JobServiceBean;
import com.obsavia.icash.mvp.mode.StudentServiceBean;

public interface JobView extends MvpView {

    void onJobInfoUploaded();

    void showJobInfo(JobServiceBean jobServiceBean);

    void showStudentInfo(StudentServiceBean studentServiceBean);

    void onPhaseZeroSubmitted();
}
