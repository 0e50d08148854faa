/*
 * Cancels LoanPresenter's latest subscription when run; release runs it only after checking that
 * the subscription is non-null.
 */
package com.obsavia.icash.mvp.presenter;

class LoanUnsubscribeTask implements Runnable {
    final LoanPresenter presenter;

    LoanUnsubscribeTask(LoanPresenter loanPresenter) {
        this.presenter = loanPresenter;
    }

    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
