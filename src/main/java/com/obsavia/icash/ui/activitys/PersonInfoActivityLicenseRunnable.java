/*
 * A license Manager gets a LivenessLicenseManager registered with it, then takes a license from
 * the network for this device's id. The cached license is then checked, and message 1 or 2 goes to
 * the supplied handler; these are the codes PersonInfoActivityLivenessHandler acts on.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Handler;

import com.obsavia.icash.device.DeviceIdProvider;
import com.megvii.livenessdetection.LivenessLicenseManager;

// Fetches the liveness license and reports success (1) or failure (2) to the handler.
class PersonInfoActivityLicenseRunnable implements Runnable {
  final PersonInfoActivity activity;
  final Handler handler;

  PersonInfoActivityLicenseRunnable(PersonInfoActivity activity, Handler handler) {
    this.activity=activity;
    this.handler = handler;
  }

  @Override
  public void run() {
    com.megvii.licensemanager.Manager licenseHelper = new com.megvii.licensemanager.Manager(this.activity.getContext());
    LivenessLicenseManager livenessLicenseManager = new LivenessLicenseManager(this.activity.getContext());
    licenseHelper.registerLicenseManager(livenessLicenseManager);
    licenseHelper.takeLicenseFromNetwork(new DeviceIdProvider(this.activity.getApplication()).getDeviceId().toString());
    // Success depends only on checkCachedLicense returning more than zero, not on the network
    // call, so a license cached earlier also yields message 1.
    if (livenessLicenseManager.checkCachedLicense() > 0) {
      this.handler.sendEmptyMessage(1);
    } else {
      this.handler.sendEmptyMessage(2);
    }
  }
}
