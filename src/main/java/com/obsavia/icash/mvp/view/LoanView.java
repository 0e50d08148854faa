/*
 * Screen contract for the loan page: loan details, the bank-card count and confirmation.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.LoanBean;

public interface LoanView extends MvpView {

    void onLoanInfo(LoanBean loanBean);

    void onBankCardCount(int bankCardCount);

    void onLoanConfirmed();
}
