/*
 * Delivers one page of the system message list to MessageSystemPresenter's view, keeping the
 * requested pageNo so the view can end the matching refresh or load-more. A "000" reply passes the
 * parsed list to showMessages. Any other code, or a network error, toasts a message and calls
 * stopLoading(pageNo, false). onNext and onError return early once detachView has cleared the
 * view.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.MessageSystemBean;
import com.obsavia.icash.network.NetworkErrorReporter;
import com.obsavia.icash.util.JsonUtil;

class MessageListSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final MessageSystemPresenter presenter;
    final int pageNo;

    MessageListSubscriber(MessageSystemPresenter presenter, int pageNo) {
        this.presenter = presenter;
        this.pageNo = pageNo;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        String code = response.getCode();
        String msg = response.getMsg();
        // Reading code and msg touches only the response, so a reply that arrives after detachView
        // is simply dropped here.
        if (presenter.view == null) {
            return;
        }
        switch (code) {
            case "000":
                MessageSystemBean systemBean = JsonUtil.fromJsonElement(response.getData(), MessageSystemBean.class);
                presenter.view.showMessages(systemBean.getList());
                break;
            default:
                if (!TextUtils.isEmpty(msg)) {
                    presenter.view.showToast(msg);
                }
                presenter.view.stopLoading(pageNo, false);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        // 404 and 500 choose specific strings, and any other status chooses the generic
        // request-error string. stopLoading then runs after any of the three.
        if (NetworkErrorReporter.reportError(e) == 404) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_fail));
        } else if (NetworkErrorReporter.reportError(e) == 500) {
        presenter.view.showToast(presenter.application.getString(R.string.net_error_connect_timeout));
        } else {
            presenter.view.showToast(presenter.application.getString(R.string.net_error_reuqest));
        }
        //如果接口失败，主动结束刷行或加载。如果成功，就不做处理。
        presenter.view.stopLoading(pageNo, false);
    }
}
