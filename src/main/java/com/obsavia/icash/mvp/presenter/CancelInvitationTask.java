package com.obsavia.icash.mvp.presenter;

class CancelInvitationTask implements Runnable {


    final MyInvitationPresenter presenter;

    CancelInvitationTask(MyInvitationPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
