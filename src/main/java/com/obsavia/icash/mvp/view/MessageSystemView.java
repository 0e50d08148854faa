/*
 * Screen contract for the paged message list: it shows messages, then stops loading with the page
 * number and whether a next page exists.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.MessageBean;

import java.util.List;

public interface MessageSystemView extends MvpView {

    void showMessages(List<MessageBean> list);

    void stopLoading(int pageNo, boolean isHaveNext);
}
