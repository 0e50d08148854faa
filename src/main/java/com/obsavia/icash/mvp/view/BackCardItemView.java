/*
 * Screen contract for the bank-card list, which adds the repayment-success callback.
 */
package com.obsavia.icash.mvp.view;

public interface BackCardItemView extends MvpView {

    /**
     * 还款成功
     */
    void onPaySuccess();
}
