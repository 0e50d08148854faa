/*
 * Sets LoanActivity's coupon count label from couponList.
 */
package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.R;

class CouponCountUpdater implements Runnable {
    final LoanActivity activity;

    CouponCountUpdater(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An empty list shows the no-coupon text in grey. Otherwise the count is shown in red; for
        // example, 3 coupons gives "3张可用优惠券". The Runnable sets TextView text, so it has to run on
        // the UI thread.
        if (activity.couponList.size() == 0) {
            //暂无可用优惠券
            activity.couponCountText.setText("暂无可用优惠券");
            activity.couponCountText.setTextColor(activity.getResources().getColor(R.color.textGreyColor));
        } else {
            //还有可用优惠券
            activity.couponCountText.setText(activity.couponList.size() + "张可用优惠券");
            activity.couponCountText.setTextColor(activity.getResources().getColor(R.color.textRedColor));
        }
    }
}
