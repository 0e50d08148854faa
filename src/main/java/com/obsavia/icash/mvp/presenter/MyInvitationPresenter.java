/*
 * Loads one page of the user's invitation list. attachView must come first, then loadInvitations
 * posts a paging request for the given page and a MyInvitationSubscriber delivers that page to the
 * view. detach drops the view and hands the presenter to MyInvitationUnsubscribeTask.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.GetPagingDataRequest;
import com.obsavia.icash.mvp.view.MyInvitationView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;

import rx.Subscription;

public class MyInvitationPresenter {

    private ApiService apiService;

    MeiJieApplication application;

    public static String TAG = "MyInvitationPresenter";
    Subscription subscription;

    MyInvitationView view;


    public void detach() {
        this.view = null;
        if (subscription != null) {
            // The task runs on a new thread, so a reply already queued may still arrive;
            // MyInvitationSubscriber checks presenter.view for null and drops it.
            new Thread(new MyInvitationUnsubscribeTask(this)).start();
        }
    }

    /**
     * Needs an attached view, because the application and API service are taken from it. Each call
     * replaces subscription, so detach only reaches the latest page request.
     */
    public void loadInvitations(int pageNo) {
        application = view.getApp();
        apiService = application.getApiService();
        //得到本人的Id
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();

        GetPagingDataRequest request = new GetPagingDataRequest();
        request.setService("007003");
        request.setUserId(userId);
        request.setPageNo(String.valueOf(pageNo));
        // Page number and page size are both sent as strings, with a fixed size of 15 rows.
        request.setPageSize("15");
        subscription = apiService
                .postJson(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new MyInvitationSubscriber(this,pageNo));

    }

    public void attachView(MyInvitationView view) {
        this.view = view;

    }

}
