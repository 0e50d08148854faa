/*
 * Screen contract for changing the password, with one callback for each server outcome.
 */
package com.obsavia.icash.mvp.view;

public interface AlertPsdView extends MvpView {

    void onPasswordChanged(String message);

    void onPasswordRepeated(String message);

    void onOldPasswordWrong(String message);
}
