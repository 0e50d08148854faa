package com.obsavia.icash.mvp.presenter;

/**
 * Releases LoginPresenter.subscription on whichever thread runs it. The field must be non-null by
 * then.
 */
class SubscriptionReleaser implements Runnable {
    final LoginPresenter presenter;

    SubscriptionReleaser(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
