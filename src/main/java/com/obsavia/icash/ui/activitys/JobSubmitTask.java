package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;

import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.FormPoster;
import com.obsavia.library.util.LogUtils;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Posts the work form (002003). When the server accepts it, the salaried identity ("SI02") is
 * saved through the presenter; otherwise the server message is shown. Both run on the main thread.
 */
class JobSubmitTask implements Runnable {
    final JobActivity activity;
    final Map<String, String> params;

    JobSubmitTask(JobActivity activity, Map<String, String> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            String response = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            LogUtils.log("MJ", response);
            final BaseResponse bean = new Gson().fromJson(response, BaseResponse.class);
            activity.runOnUiThread(() -> {
                if (TextUtils.equals(bean.getCode(), "000")) {
                    activity.presenter.submitPhase("SI02");
                } else {
                    activity.showMessage(bean.getMsg());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
