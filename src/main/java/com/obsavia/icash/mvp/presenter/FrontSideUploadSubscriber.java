/*
 * Front-side upload result; success starts the back-side upload with the presenter's saved
 * backResult, keeping the two sides in order.
 */
package com.obsavia.icash.mvp.presenter;

/**
 * 身份证正面上传（001013 front）的结果：成功后上传反面，失败时提示并让界面重新扫描
 */
class FrontSideUploadSubscriber extends RealNameSubscriber {

    FrontSideUploadSubscriber(RegistAuthenPresenter presenter) {
        super(presenter);
    }

    @Override
    void onSuccess() {
        presenter.uploadBackSide(presenter.backResult);
    }
}
