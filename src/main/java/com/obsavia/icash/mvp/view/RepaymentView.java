/*
 * Screen contract for the repayment page, where showRepayment receives a page code and then a
 * button code.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.RepaymentBean;

public interface RepaymentView extends MvpView {

    void showRepayment(RepaymentBean.DataBean data, int statusCode);
}
