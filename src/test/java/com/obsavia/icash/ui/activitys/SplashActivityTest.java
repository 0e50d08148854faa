package com.obsavia.icash.ui.activitys;

import android.app.Activity;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SplashActivityTest extends AppTestCase {

    /** The signing check refuses (the build holds no release signature), so the splash leads to the login screen. */
    @Test
    public void refusedSignatureLeadsToLogin() throws Exception {
        Activity last = AppDriver.launch(SplashActivity.class);
        assertEquals(LoginActivity.class, last.getClass());
    }

    /** First run, begun behind the refused signing check: the fade leads to the guide, which leads home once. */
    @Test
    public void firstRunFadeLeadsThroughTheGuideToTheHomeScreen() throws Exception {
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.nextStarted();
        java.lang.reflect.Method fade = SplashActivity.class.getDeclaredMethod("startFade");
        fade.setAccessible(true);
        fade.invoke(splash);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Activity guide = AppDriver.launch(AppDriver.nextStarted());
        assertEquals(GuideActivity.class, guide.getClass());

        guide.findViewById(com.obsavia.icash.R.id.btn_guide_enter).performClick();
        assertEquals(MainActivity.class, AppDriver.follow(guide).getClass());
        assertFalse(com.obsavia.icash.util.EncryptedPrefs.getInstance(guide).getBoolean("isfirstenter", true));
        fade.invoke(splash);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
