/*
 * Runnable that ends MindPresenter's current subscription when run; that field must already be
 * set.
 */
package com.obsavia.icash.mvp.presenter;

class MindUnsubscribeTask implements Runnable {


    final MindPresenter presenter;

    MindUnsubscribeTask(MindPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
