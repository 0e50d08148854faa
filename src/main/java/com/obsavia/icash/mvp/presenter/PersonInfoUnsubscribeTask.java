/*
 * Runnable that ends PersonInfoPresenter's current subscription when run; that field must be
 * non-null by then.
 */
package com.obsavia.icash.mvp.presenter;

class PersonInfoUnsubscribeTask implements Runnable {


    final PersonInfoPresenter presenter;

    PersonInfoUnsubscribeTask(PersonInfoPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
