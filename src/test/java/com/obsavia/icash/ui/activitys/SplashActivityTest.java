package com.obsavia.icash.ui.activitys;

import android.app.Activity;

import com.obsavia.icash.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The signing check refuses (the build holds no release signature), so the splash leads to the login screen. */
    @Test
    public void refusedSignatureLeadsToLogin() throws Exception {
        Activity last = AppDriver.launch(SplashActivity.class);
        assertEquals(LoginActivity.class, last.getClass());
    }
}
