/*
 * Operations every screen offers its presenter: a loading dialog, two ways to show text, and the
 * application used for services and strings.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.MeiJieApplication;

/**
 * 所有界面的基础接口
 */
public interface MvpView {

    void showLoading(String message);

    void hideLoading();

    void showToast(String message);

    void showMessage(String message);

    MeiJieApplication getApp();
}
