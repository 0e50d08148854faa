/*
 * Holds the settings screen until onDestroy clears the reference; it sends no requests.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.mvp.view.SettingView;

/**
 * 设置页面的 presenter：退出登录在界面本地完成，这里只持有界面
 */
public class SettingPresenter {

    SettingView view;

    public void attachView(SettingView view) {
        this.view = view;
    }

    public void onDestroy() {
        view = null;
    }
}
