/*
 * Receives the result of an ID-card OCR request started by RegistAuthenPresenter.uploadImage and
 * passes it back to that presenter and its view. A successful result is stored in the presenter's
 * frontResult or backResult, chosen by the side given at construction, and is then handed to the
 * view. A failure hides the loading indicator and turns the HTTP status and the server's error
 * code into a Chinese toast.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.FaceIDcardBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;

import retrofit.HttpException;
import retrofit.Response;
import rx.Subscriber;

class FaceIdCardSubscriber extends Subscriber<FaceIDcardBean> {

    final RegistAuthenPresenter presenter;
    /**
     * Side chosen by the caller: 0 fills frontResult, 1 fills backResult, and any other value
     * reaches the view without being stored.
     */
    final int side;

    FaceIdCardSubscriber(RegistAuthenPresenter presenter, int side) {
        this.presenter = presenter;
        this.side = side;
    }

    @Override
    public void onCompleted() {
        // Rx ends the stream with either this or onError, so both hide the loading indicator shown
        // by uploadImage.
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(FaceIDcardBean faceIDcardBean) {
        if (side == 0) {
            presenter.frontResult = faceIDcardBean;
        }
        if (side == 1) {
            presenter.backResult = faceIDcardBean;
        }
        presenter.view.onIdCardRecognized(faceIDcardBean);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Only a 400 reply has its body read. The body is parsed as JSON, and its error_message is
        // logged as a TCAgent event and mapped to a reminder. Any exception in this path,
        // including e not being an HttpException, is swallowed and no toast appears. A 400 body
        // without error_message also shows nothing.
        if (NetworkErrorReporter.reportError(e) == 400) {
            try {
                Response response = ((HttpException) e).response();
                JSONObject js = new JSONObject(response.errorBody().string());
                if (js.has("error_message")) {
                    String errorMessage = js.getString("error_message");
                    TCAgent.onEvent(presenter.application, "Face++身份证扫描错误信息_FaceIDcard", errorMessage);
                    String reminder;
                    if (TextUtils.equals(errorMessage, "ID_NUMBER_NAME_NOT_MATCH")) {
                        reminder = "姓名与身份证号码不匹配";
                    } else if (TextUtils.equals(errorMessage, "NO_SUCH_ID_NUMBER")) {
                        reminder = "请使用有效的身份证件";
                    } else if (TextUtils.equals(errorMessage, "INVALID_NAME_FORMAT")) {
                        reminder = "请输入正确的姓名";
                    } else if (TextUtils.equals(errorMessage, "INVALID_IDCARD_NUMBER")) {
                        reminder = "请输入正确的身份证号码";
                    } else {
                        // Unknown codes fall back to asking the user to scan the card again.
                        reminder = "请重新扫描身份证";
                    }

                    presenter.view.showToast(reminder);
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
