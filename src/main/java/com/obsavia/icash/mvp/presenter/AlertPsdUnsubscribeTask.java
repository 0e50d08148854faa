/*
 * Runnable that unsubscribes whatever AlertPsdPresenter.subscription holds at the moment run is
 * called, not at construction.
 */
package com.obsavia.icash.mvp.presenter;

/**
 * Releases AlertPsdPresenter.subscription.
 */
class AlertPsdUnsubscribeTask implements Runnable {
    final AlertPsdPresenter presenter;

    AlertPsdUnsubscribeTask(AlertPsdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
