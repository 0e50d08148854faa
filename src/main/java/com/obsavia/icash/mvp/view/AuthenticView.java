/*
 * Screen contract that displays the authentication status returned by the server.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.AuthenticStatusBean;

public interface AuthenticView extends MvpView {

    void showAuthenticInfo(AuthenticStatusBean authenticInfo);
}
