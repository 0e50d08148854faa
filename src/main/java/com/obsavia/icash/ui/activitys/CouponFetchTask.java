package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.network.ApiFactory;
import com.obsavia.icash.network.FormPoster;
import com.obsavia.library.util.LogUtils;

import java.util.HashMap;

/**
 * Posts the coupon-list request and hands the raw reply to the coupon page.
 */
class CouponFetchTask implements Runnable {
    final CouponActivity activity;
    final HashMap<String, String> params;

    CouponFetchTask(CouponActivity activity, HashMap<String, String> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            String result = FormPoster.post(ApiFactory.postUrl(), params);
            LogUtils.log("MJ", result);
            activity.parseCoupons(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.hideLoading();
    }
}
