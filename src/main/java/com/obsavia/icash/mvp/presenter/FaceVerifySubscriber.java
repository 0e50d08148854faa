/*
 * Handles the reply to the live face comparison started by PersonInfoPresenter.verifyFace. The
 * reply arrives as an untyped object, is turned back into JSON and inspected for an error message
 * or a confidence score. The view is then told either that the face matched or, through a toast,
 * why it did not. Network failures are sorted by HTTP status the same way as in the other
 * subscribers in this package.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.HttpException;
import retrofit.Response;
import rx.Subscriber;

class FaceVerifySubscriber extends Subscriber<Object> {

    final PersonInfoPresenter presenter;

    FaceVerifySubscriber(PersonInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(Object faceId) {
        // Gson turns the untyped reply back into a JSON string so org.json can walk it by key. A
        // missing key or a wrong type throws JSONException, which is only printed.
        String json = new Gson().toJson(faceId);
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (!jsonObj.has("error_message")) {
                // When neither error_message nor result_faceid is present, nothing is shown and
                // the view gets no callback.
                if (jsonObj.has("result_faceid")) {
                    JSONObject resultFaceid = jsonObj.getJSONObject("result_faceid");
                    Double confidence = resultFaceid.getDouble("confidence");
                    JSONObject thresholds = resultFaceid.getJSONObject("thresholds");
                    // The threshold is read from the key "1e-3" of the thresholds object. The
                    // check passes on equality: with confidence 74.4 and threshold 74.4 the face
                    // counts as verified, while 74.3 shows the retry toast and logs a TCAgent
                    // event.
                    Double threshold = thresholds.getDouble("1e-3");
                    if (confidence >= threshold) {
                        presenter.view.onFaceVerified();
                    } else {
                        presenter.view.showToast("请申请人本人进行人脸识别");
                        TCAgent.onEvent(presenter.application, "Face++人脸识别错误信息", "人脸识别未通过检测，请重试!");
                    }
                }
            } else {
                String errorMessage = jsonObj.getString("error_message");
                // Here an error_message is shown to the user word for word, unlike the 400 path
                // below, which maps it to fixed text.
                presenter.view.showToast(errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // A 400 body that cannot be read or parsed, or an exception that is not an HttpException,
        // ends silently with no toast.
        if (NetworkErrorReporter.reportError(e) == 400) {
            try {
                Response response = ((HttpException) e).response();
                JSONObject js = new JSONObject(response.errorBody().string());
                if (js.has("error_message")) {
                    String errorMessage = js.getString("error_message");
                    TCAgent.onEvent(presenter.application, "Face++人脸识别错误信息", errorMessage);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        // Matching uses contains, so any message that includes MULTIPLE_FACES or
                        // NO_FACE_FOUND selects that hint. Everything else, including an empty
                        // message, asks for a retry.
                        if (errorMessage.contains("MULTIPLE_FACES")) {
                            presenter.view.showToast("请保持图像中只有您本人");
                        } else if (errorMessage.contains("NO_FACE_FOUND")) {
                            presenter.view.showToast("请在合适的光线下进行扫描");
                        } else {
                            presenter.view.showToast("请重新进行人脸识别");
                        }
                    } else {
                        presenter.view.showToast("请重新进行人脸识别");
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.error_404));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.error_500));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.server_error));
        }
    }
}
