/*
 * Screen contract for personal info: it shows saved details and reports face verification and a
 * successful save.
 */
package com.obsavia.icash.mvp.view;

import com.obsavia.icash.mvp.mode.PersonInfoServiceBean;

public interface PersonInfoView extends MvpView {

    void showPersonInfo(PersonInfoServiceBean responseBody);

    void onFaceVerified();

    void onSaveSuccess();
}
