/*
 * Takes the face detection result and passes the first face's token to
 * RegistAuthenPresenter.uploadFaceToken. With no faces it asks for better light, and network
 * errors map to toasts.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.FaceTokenBean;
import com.obsavia.icash.network.NetworkErrorReporter;

import rx.Subscriber;

/**
 * 人脸检测的结果：取第一张人脸的 token 去比对
 */
class FaceDetectSubscriber extends Subscriber<FaceTokenBean> {

    final RegistAuthenPresenter presenter;

    FaceDetectSubscriber(RegistAuthenPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing to do here; in this class loading is hidden only in onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(FaceTokenBean bean) {
        // Faces beyond index 0 are ignored; a null or empty list counts as no face found.
        if (bean.getFaces() != null && !bean.getFaces().isEmpty()) {
            presenter.uploadFaceToken(bean.getFaces().get(0).getToken());
        } else if (presenter.view != null) {
            presenter.view.showToast("请在合适的光线下进行扫描");
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading();
        int status = NetworkErrorReporter.reportError(e);
        if (status == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.error_404));
        } else if (status == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.error_500));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.server_error));
        }
    }
}
