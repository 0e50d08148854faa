/*
 * Checks the face comparison reply, which arrives as an untyped Object. Gson turns it into JSON
 * text, which is reread as a JSONObject so its keys can be probed.
 */
package com.obsavia.icash.mvp.presenter;

import com.google.gson.Gson;
import com.obsavia.icash.R;
import com.obsavia.icash.network.NetworkErrorReporter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 人脸 token 比对的结果，判定方式同 FaceVerifySubscriber：confidence 不低于 1e-3 阈值即通过
 */
class FaceTokenVerifySubscriber extends Subscriber<Object> {

    final RegistAuthenPresenter presenter;

    FaceTokenVerifySubscriber(RegistAuthenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onNext(Object result) {
        if (presenter.view == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new Gson().toJson(result));
            // error_message wins over result_faceid; a reply with neither key shows nothing.
            if (jsonObj.has("error_message")) {
                presenter.view.showToast(jsonObj.getString("error_message"));
            } else if (jsonObj.has("result_faceid")) {
                JSONObject resultFaceid = jsonObj.getJSONObject("result_faceid");
                // Example: a confidence of 60.5 against a 1e-3 threshold of 62.1 shows the toast,
                // while 75.0 passes silently; a missing key throws JSONException, which is only
                // printed.
                if (resultFaceid.getDouble("confidence") < resultFaceid.getJSONObject("thresholds").getDouble("1e-3")) {
                    presenter.view.showToast("请申请人本人进行人脸识别");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        // Hidden here as well because a failed stream never reaches onCompleted.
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
