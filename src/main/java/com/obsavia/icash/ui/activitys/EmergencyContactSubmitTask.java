package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.EmergencyContactBean;
import com.obsavia.icash.network.FormPoster;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.JsonUtil;
import com.obsavia.library.util.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Posts the emergency contacts with the user id. The result goes back to the activity on the main
 * thread.
 */
class EmergencyContactSubmitTask implements Runnable {
    final EmergencyContactActivity activity;
    final EmergencyContactBean bean;

    EmergencyContactSubmitTask(EmergencyContactActivity activity, EmergencyContactBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("service", "002009");
            params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
            params.put("emergencyContact", JsonUtil.toJson(bean.emergencyContact));
            String response = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            LogUtils.log("MJ", response);
            final BaseResponse result = new Gson().fromJson(response, BaseResponse.class);
            activity.runOnUiThread(() -> {
                if (TextUtils.equals(result.getCode(), "000")) {
                    activity.onContactsSaved();
                } else {
                    activity.hideLoading();
                    activity.showMessage(result.getMsg());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> {
                activity.hideLoading();
                activity.showMessage(activity.getString(R.string.network_error));
            });
        }
    }
}
