/*
 * Handles location results for PermissionActivity. A message with what 11 carries an AMapLocation,
 * which is copied into a LocationBean, stored through the activity's locationHelper under
 * "location_data", and then LoanActivity opens with the activity's intent extras. Other message
 * codes are ignored.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.obsavia.icash.mvp.mode.LocationBean;

class PermissionActivityLocationHandler extends Handler {
  final PermissionActivity activity;

  PermissionActivityLocationHandler(PermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatchMessage(Message msg) {
    switch (msg.what) {
      // Location result: store it and continue to the loan page, or report the failure.
      case 11:
        this.activity.dismissLoading();
        AMapLocation aMapLocation = (AMapLocation) msg.obj;
        // Success needs a non-null location, a non-null locationHelper and error code 0. If any of
        // these fails, the loading indicator has already been dismissed and the failure message is
        // shown instead.
        if (aMapLocation != null && this.activity.locationHelper != null && aMapLocation.getErrorCode() == 0) {
          LocationBean locBean = new LocationBean();
          locBean.setLatitude(aMapLocation.getLatitude());
          locBean.setLongitude(aMapLocation.getLongitude());
          locBean.setProvince(aMapLocation.getProvince());
          locBean.setCity(aMapLocation.getCity());
          locBean.setDistrict(aMapLocation.getDistrict());
          locBean.setAddress(aMapLocation.getAddress());
          this.activity.locationHelper.put("location_data", locBean);
          // The flag is written only on a successful fix, just before navigation.
          this.activity.prefs.putBoolean("location_is_first", true);
          this.activity.openPage(LoanActivity.class, this.activity.getIntent().getExtras());
          return;
        }
        this.activity.showMessage("定位失败，请检查网络后重试");
        return;
      default:
        return;
    }
  }
}
