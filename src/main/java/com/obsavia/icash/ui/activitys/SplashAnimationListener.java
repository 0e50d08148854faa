/*
 * Picks the next screen when the splash animation ends, reading the isfirstenter flag from
 * EncryptedPrefs; start and repeat events are ignored.
 */
package com.obsavia.icash.ui.activitys;

import android.view.animation.Animation;

import com.obsavia.icash.util.EncryptedPrefs;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The default is true, so a fresh install with no stored flag opens GuideActivity; once
        // the flag is false, MainActivity opens.
        if (EncryptedPrefs.getInstance(this.activity.getApplicationContext()).getBoolean("isfirstenter", true)) {
            this.activity.openActivity(GuideActivity.class);
        } else {
            this.activity.openActivity(MainActivity.class);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
