/*
 * Loads the system message list ten items per page: loadMessages sends the page request and
 * MessageListSubscriber hands the result to the view. detachView clears the view before
 * unsubscribing, so subscriber callbacks that check for null stop touching it. The unsubscribe
 * itself runs on a new thread.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.mvp.mode.GetPagingDataRequest;
import com.obsavia.icash.mvp.view.MessageSystemView;
import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.service.UserInfoManager;

/**
 * Description：获取消息系统信息列表
 */
public class MessageSystemPresenter {
    public static String TAG = "MessageSystemPresenter";
    MeiJieApplication application;

    MessageSystemView view;
    private ApiService apiService;
    /**
     * Package-private so MessageSystemUnsubscribeTask can reach it. Only the latest page request
     * is kept.
     */
    rx.Subscription subscription;

    public void attachView(MessageSystemView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            new Thread(new MessageSystemUnsubscribeTask(this)).start();
        }
    }

    /**
     * attachView must have been called first, because view.getApp() supplies the application and
     * the ApiService. pageNo is sent as a string.
     */
    public void loadMessages(int pageNo) {
        application = view.getApp();
        apiService = application.getApiService();

        GetPagingDataRequest request = new GetPagingDataRequest();
        request.setService("009001");
        request.setUserId(UserInfoManager.getInstance().getUserInfo().getUserId());
        request.setPageNo(String.valueOf(pageNo));
        request.setPageSize("10");
        subscription = apiService.postJson(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(new MessageListSubscriber(this, pageNo));
    }
}
