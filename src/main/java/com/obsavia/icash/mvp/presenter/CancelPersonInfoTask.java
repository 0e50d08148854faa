package com.obsavia.icash.mvp.presenter;

class CancelPersonInfoTask implements Runnable {


    final PersonInfoPresenter presenter;

    CancelPersonInfoTask(PersonInfoPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void run() {
        presenter.subscription.unsubscribe();
    }
}
