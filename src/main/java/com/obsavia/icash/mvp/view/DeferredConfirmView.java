/*
 * Screen contract for confirming a deferral: it shows the confirm data and reports success.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.ServerToAppDeferredConfirmBean;

public interface DeferredConfirmView extends MvpView {

    void onDeferSuccess();

    void showConfirmInfo(ServerToAppDeferredConfirmBean bean);
}
