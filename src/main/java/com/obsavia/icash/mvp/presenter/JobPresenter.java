/*
 * Runs the job-identity screen's server calls: loading saved job or student info through one
 * shared helper, deleting the current identity, and submitting a new one. confirm and submitPhase
 * chain through ClearIdentitySubscriber, which submits phase "0" after a successful delete. Every
 * call stores its Rx subscription in one field that release cancels, and the subscribers read view
 * and application back from here.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.IdentityIDBean;
import com.obsavia.icash.mvp.view.JobView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;

/**
 * 职业身份（工作 / 学生）页面的业务逻辑
 */
public class JobPresenter {

    public static String TAG = "JobPresenter";

    JobView view;
    MeiJieApplication application;
    rx.Subscription subscription;
    private ApiService apiService;

    public void attachView(JobView view) {
        this.view = view;
    }

    /**
     * The view is cleared first, so subscribers that check presenter.view drop late replies.
     */
    public void release() {
        view = null;
        if (subscription != null) {
            // Unsubscribed on this (the main) thread: no reply already queued reaches the cleared view.
            new JobUnsubscribeTask(this).run();
        }
    }

    /**
     * 查询已提交的职业信息：002004
     */
    public void loadJobInfo() {
        loadInfo("002004", false);
    }

    /**
     * 查询已提交的学生信息：002013
     */
    public void loadStudentInfo() {
        loadInfo("002013", true);
    }

    /**
     * Shared by both loaders; the service number and the student flag must match, since the
     * subscriber picks the bean type from the flag alone.
     */
    private void loadInfo(String service, boolean student) {
        view.showLoading("加载中...");
        // application is refreshed on each call because the subscribers read it for error strings.
        application = view.getApp();
        apiService = application.getApiService();
        IdentityIDBean bean = new IdentityIDBean();
        bean.setService(service);
        bean.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        // Overwrites subscription without cancelling an earlier call, so release cancels only the
        // newest one.
        subscription = apiService.postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new JobInfoSubscriber(this, student));
    }

    /**
     * 更换职业身份：删除当前职业信息（002010），成功后由 ClearIdentitySubscriber 提交阶段 "0"
     */
    public void confirm() {
        view.showLoading("提交中...");
        application = view.getApp();
        apiService = application.getApiService();
        IdentityIDBean bean = new IdentityIDBean();
        bean.setService("002010");
        bean.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        subscription = apiService.postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new ClearIdentitySubscriber(this));
    }

    /**
     * 提交职业身份（"SI01" 学生、"SI02" 工作、"0" 重新选择）：002006
     */
    public void submitPhase(String phase) {
        view.showLoading("提交中...");
        application = view.getApp();
        apiService = application.getApiService();
        IdentityIDBean bean = new IdentityIDBean();
        bean.setService("002006");
        bean.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        // The phase string is sent as the social identity unchanged.
        bean.setSocialIdentity(phase);
        subscription = apiService.postJson(bean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new CertInfoSubscriber(this, phase));
    }
}
