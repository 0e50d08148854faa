/*
 * Screen contract for the paged invitation list: it shows entries, then reports the current page
 * and whether another page exists.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.MyInvitationBean;

import java.util.List;

public interface MyInvitationView extends MvpView {

    void showInvitations(List<MyInvitationBean.ListBean> data);

    void onLoadResult(int currentPage, boolean isHaveNext);
}
