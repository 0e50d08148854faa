/*
 * run dereferences RegistAuthenPresenter's subscription without a null check, so it must only run
 * after that field is assigned. After unsubscribe, later emissions stop reaching the subscriber.
 */
package com.obsavia.icash.mvp.presenter;

/**
 * Releases RegistAuthenPresenter.subscription.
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
