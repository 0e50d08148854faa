/*
 * Screen contract for the main page: two kinds of main data, each with its own failure callback,
 * the user level, and a callback once user info has loaded.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.ServerToAppMainBean;
import com.obsavia.icash.mvp.mode.ServerToAppMainNewBean;
import com.obsavia.icash.mvp.mode.UserLevelBean;

public interface MainView extends MvpView {

    void showMainData(ServerToAppMainBean bean);

    void showMainNewData(ServerToAppMainNewBean bean);

    void showUserLevel(UserLevelBean bean);

    void onUserInfoLoaded();

    void onMainDataFailed();

    void onMainNewDataFailed();
}
