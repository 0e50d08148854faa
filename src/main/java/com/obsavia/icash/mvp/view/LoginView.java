/*
 * Screen contract for login: success with user info, the auth dialog, SMS sent and a captcha
 * request.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.UserInfoBean;

public interface LoginView extends MvpView {

    void onLoginSuccess(UserInfoBean userInfo);

    void showAuthDialog(boolean isLoginMode);

    void onSmsCodeSent();

    void onCaptchaRequired();
}
