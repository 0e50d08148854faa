/*
 * Upload result for the card's back side; it reuses RealNameSubscriber, reports registration done
 * on success, and skips hideLoading once the view is gone.
 */
package com.obsavia.icash.mvp.presenter;

/**
 * 身份证反面上传（001013 back）的结果：成功即注册完成，失败时提示并让界面重新扫描
 */
class BackSideUploadSubscriber extends RealNameSubscriber {

    BackSideUploadSubscriber(RegistAuthenPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onCompleted() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    void onSuccess() {
        presenter.view.onRegisterSuccess();
    }
}
