package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.network.FormPoster;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.library.util.LogUtils;

import java.util.HashMap;

/**
 * Posts the loan form and passes the raw result to handleLoanResponse.
 */
class LoanRequestRunnable implements Runnable {
    final LoanActivity activity;

    LoanRequestRunnable(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception, including a failed post or missing user info, is printed and the user is
        // told; handleLoanResponse then never runs.
        try {
            // 后台接口请求参数准备
            HashMap params = new HashMap<>();
            params.put("service", "001018");//接口名称
            params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
            params.put("loan_money", activity.cash);
            params.put("loan_days", activity.day);

            String result = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);

            LogUtils.log("MJ", result);

            activity.handleLoanResponse(result);
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> activity.showMessage(activity.getString(com.obsavia.icash.R.string.net_error_reuqest)));
        }
    }
}
