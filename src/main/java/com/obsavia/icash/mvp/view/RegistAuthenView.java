/*
 * Screen contract for the real-name step: recognized ID-card data, a reset after failure, and
 * registration success.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.FaceIDcardBean;

public interface RegistAuthenView extends MvpView {

    void onIdCardRecognized(FaceIDcardBean bean);

    void resetState();

    void onRegisterSuccess();
}
