/*
 * Cancels JobPresenter's current subscription when run, so the subscription must be non-null
 * beforehand.
 */
package com.obsavia.icash.mvp.presenter;

class JobUnsubscribeTask implements Runnable {
    final JobPresenter presenter;

    JobUnsubscribeTask(JobPresenter jobPresenter) {
        this.presenter = jobPresenter;
    }

    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
