package com.obsavia.icash.mvp.presenter;

/**
 * Releases AlertPsdPresenter.subscription off the main thread.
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
