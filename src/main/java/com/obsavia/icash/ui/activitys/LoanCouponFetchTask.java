package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.network.FormPoster;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.library.util.LogUtils;

import java.util.HashMap;

/**
 * Posts the usable-coupon request for this loan and passes the raw result to handleCouponResponse.
 */
class LoanCouponFetchTask implements Runnable {
    final LoanActivity activity;

    LoanCouponFetchTask(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception, including a failed post or missing user info, is printed and the user is
        // told; handleCouponResponse then never runs.
        try {
            // 后台接口请求参数准备
            HashMap<String, String> params = new HashMap<>();
            params.put("service", "001018");//接口名称
            params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
            params.put("loan_money", activity.cash);
            params.put("loan_days", activity.day);

            String result = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);

            LogUtils.log("MJ", result);

            activity.handleCouponResponse(result);
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> activity.showMessage(activity.getString(com.obsavia.icash.R.string.net_error_reuqest)));
        }
    }
}
