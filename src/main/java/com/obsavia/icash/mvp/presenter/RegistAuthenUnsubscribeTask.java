package com.obsavia.icash.mvp.presenter;

/**
 * Releases RegistAuthenPresenter.subscription off the main thread.
 */
class RegistAuthenUnsubscribeTask implements Runnable {
    final RegistAuthenPresenter presenter;

    RegistAuthenUnsubscribeTask(RegistAuthenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
