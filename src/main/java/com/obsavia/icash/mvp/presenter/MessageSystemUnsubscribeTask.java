/*
 * Runnable that MessageSystemPresenter.detachView starts on a new thread to unsubscribe the
 * presenter's latest subscription, which detachView has checked is non-null.
 */
package com.obsavia.icash.mvp.presenter;

class MessageSystemUnsubscribeTask implements Runnable {
    final MessageSystemPresenter presenter;

    MessageSystemUnsubscribeTask(MessageSystemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
