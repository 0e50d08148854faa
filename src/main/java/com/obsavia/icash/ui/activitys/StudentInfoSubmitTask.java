/*
 * Builds the student-information form from studentBean and the activity's chosen address names and
 * codes, posts it with FormPoster to ApiFactory.postUrl(), logs the raw reply and parses it into
 * BaseResponse. UI work happens only through runOnUiThread. Code "000" advances the flow; an empty
 * or other code shows the server message if it has one and otherwise ends without feedback.
 */
package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;

import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.FormPoster;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.library.util.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;

class StudentInfoSubmitTask implements Runnable {
    final StudentActivity activity;

    StudentInfoSubmitTask(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any failure here, such as a network error, a parse error or missing user info, is
        // printed and the user is told.
        try {
            HashMap params = new HashMap();
            params.put("service", "002011");
            params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
            params.put("school", this.activity.studentBean.school);
            params.put("schoolProvince", this.activity.studentBean.schoolProvince);
            params.put("begin", this.activity.studentBean.begin);
            // The address names and codes are activity fields, not studentBean fields, so both
            // must be filled before this runs or null values enter the map.
            params.put("addrProvinceName", this.activity.provinceName);
            params.put("addrCityName", this.activity.cityName);
            params.put("addrCountyName", this.activity.areaName);
            params.put("addrProvince", this.activity.provinceCode);
            params.put("addrCity", this.activity.cityCode);
            params.put("addrCounty", this.activity.areaCode);
            params.put("address", this.activity.studentBean.address);
            String response = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            LogUtils.log("MJ", response);
            // An empty reply parses to a null bean, and the call below then throws into the catch.
            BaseResponse bean = new Gson().fromJson(response, BaseResponse.class);
            String code = bean.getCode();
            // Example: code "001" with an empty msg shows nothing; with msg "x" it shows "x".
            if (TextUtils.isEmpty(code) || !TextUtils.equals(code, "000")) {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    this.activity.runOnUiThread(() -> this.activity.showMessage(bean.getMsg()));
                    return;
                }
                return;
            }
            // The step (student identity) is saved only on success, on the main thread.
            this.activity.runOnUiThread(() -> this.activity.presenter.submitPhase("SI01"));
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(() -> this.activity.showMessage(this.activity.getString(com.obsavia.icash.R.string.net_error_reuqest)));
        }
    }
}
