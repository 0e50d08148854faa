package com.obsavia.icash.mvp.presenter;

class CancelBackCardTask implements Runnable {


    final MindPresenter presenter;

    CancelBackCardTask(MindPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
