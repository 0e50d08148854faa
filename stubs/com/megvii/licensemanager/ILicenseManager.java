// Stand-in for Megvii's ILicenseManager (a licence that the licence Manager fetches for).
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** Seconds of validity left in the cached licence; 0 or less means none. */
    long checkCachedLicense();
}
