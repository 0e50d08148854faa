/*
 * Runnable that ends MyInvitationPresenter's current subscription when run, so later emissions no
 * longer reach its subscriber.
 */
package com.obsavia.icash.mvp.presenter;

class MyInvitationUnsubscribeTask implements Runnable {


    final MyInvitationPresenter presenter;

    MyInvitationUnsubscribeTask(MyInvitationPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
