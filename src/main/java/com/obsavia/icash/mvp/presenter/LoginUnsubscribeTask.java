/*
 * Runnable that unsubscribes LoginPresenter's current subscription when run. The subscription
 * field must be non-null by then.
 */
package com.obsavia.icash.mvp.presenter;

class LoginUnsubscribeTask implements Runnable {
    final LoginPresenter presenter;

    LoginUnsubscribeTask(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
