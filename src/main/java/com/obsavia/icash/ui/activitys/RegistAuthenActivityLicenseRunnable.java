/*
 * A license Manager gets an IDCardQualityLicenseManager registered with it, then fetches a license
 * from the network for this device's id. The cached license then decides whether message 1 or 2
 * goes to the activity's handler field.
 */
package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.device.DeviceIdProvider;
import com.megvii.idcardquality.IDCardQualityLicenseManager;

// Fetches the ID card quality license and reports success (1) or failure (2) to the activity's handler.
class RegistAuthenActivityLicenseRunnable implements Runnable {
  final RegistAuthenActivity activity;

  RegistAuthenActivityLicenseRunnable(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    com.megvii.licensemanager.Manager licenseHelper = new com.megvii.licensemanager.Manager(this.activity.getContext());
    IDCardQualityLicenseManager idCardQualityLicenseManager = new IDCardQualityLicenseManager(this.activity.getContext());
    licenseHelper.registerLicenseManager(idCardQualityLicenseManager);
    licenseHelper.takeLicenseFromNetwork(new DeviceIdProvider(this.activity.getApplication()).getDeviceId().toString());
    // Only a cached license value above zero counts as success, and the network fetch's own result
    // is not checked, so a license cached earlier also produces message 1.
    if (idCardQualityLicenseManager.checkCachedLicense() > 0) {
      this.activity.handler.sendEmptyMessage(1);
    } else {
      this.activity.handler.sendEmptyMessage(2);
    }
  }
}
