/*
 * Receives the reply to the bank-card request sent by MindPresenter and stores how many cards the
 * user has in UserInfoManager. Any other reply code only shows the server msg. onCompleted and
 * onError both close the loading dialog the presenter opened, and onError maps the status from
 * NetworkErrorReporter to a toast.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BackCardItemBean;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.JsonUtil;
import com.google.gson.JsonElement;

import rx.Subscriber;

class MindBankCardCountSubscriber extends Subscriber<BaseResponse<JsonElement>> {
    final MindPresenter presenter;

    MindBankCardCountSubscriber(MindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<JsonElement> baseResponse) {
        String code = baseResponse.getCode();
        String msg = baseResponse.getMsg();

        switch (code) {
            case "000":
                // The data element is parsed into BackCardItemBean only on code "000". The count
                // is then the list size, so three cards saves 3.
                BackCardItemBean backCardItemBean = JsonUtil.fromJsonElement(baseResponse.getData(), BackCardItemBean.class);
                // A user with no cards gets no cardList.
                int count = backCardItemBean.cardList == null ? 0 : backCardItemBean.cardList.size();
                // Only the count is kept, not the cards themselves.
                UserInfoManager.getInstance().saveBackCardItem(count);
                break;
            default:
                // A null or empty msg is skipped, so no blank toast appears.
                if (!TextUtils.isEmpty(msg)) {
                    presenter.view.showToast(msg);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // 404 and 500 get their own strings. Any other status falls back to server_error.
        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showToast(presenter.application.getString(R.string.error_404));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showToast(presenter.application.getString(R.string.error_500));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.server_error));
        }
    }
}
