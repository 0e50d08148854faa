// Stand-in for Megvii's licence Manager: the network fetch always fails, so no licence is
// ever cached and nothing passes the check.
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final List<ILicenseManager> managers = new ArrayList<ILicenseManager>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager manager) {
        managers.add(manager);
    }

    public void takeLicenseFromNetwork(String uuid) {
        Log.w("Megvii", "licence fetch failed for " + managers.size() + " manager(s): no licence server");
    }
}
