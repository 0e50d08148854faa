/*
 * Handles the reply to LoanPresenter's bank-card query on the main thread. On code "000" it parses
 * the data into a BackCardItemBean, counts its card list, stores the count in UserInfoManager and
 * passes it to the view. Any other code shows the server message if there is one. Transport errors
 * map to one of three network strings.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BackCardItemBean;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.JsonUtil;

class BankCardCountSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {


    final LoanPresenter presenter;

    BankCardCountSubscriber(LoanPresenter loanPresenter) {
        this.presenter = loanPresenter;
    }

    @Override
    public void onCompleted() {
        // Loading is hidden only in the terminal callbacks, onCompleted and onError; onNext leaves
        // it showing.
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        String code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case "000":

                //需要把信息返回给界面
                BackCardItemBean cardBean = JsonUtil.fromJsonElement(response.getData(), BackCardItemBean.class);
                // A null cardList counts as zero cards, so zero is both saved and reported.
                int cardSize = 0;
                if (cardBean.cardList != null) {
                    cardSize = cardBean.cardList.size();
                }
                UserInfoManager.getInstance().saveBackCardItem(cardSize);
                presenter.view.onBankCardCount(cardSize);
                break;
            default:
                if (!TextUtils.isEmpty(msg)) {
                    presenter.view.showMessage(msg);
                }
                break;
        }

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();

        // The value from reportError picks the text: 404 and 500 each get their own string, and
        // any other value gets the generic network_error.
        if (NetworkErrorReporter.reportError(e) == 404) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_404));

        } else if (NetworkErrorReporter.reportError(e) == 500) {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error_500));

        } else {
            presenter.view.showMessage(presenter.application.getString(R.string.network_error));
        }
    }
}
