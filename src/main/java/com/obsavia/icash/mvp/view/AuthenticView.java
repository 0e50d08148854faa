package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.AuthenticBean_;

public interface AuthenticView extends MvpView {

    void showAuthenticInfo(AuthenticBean_ authenticInfo);
}
