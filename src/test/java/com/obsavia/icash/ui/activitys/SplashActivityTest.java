package com.obsavia.icash.ui.activitys;

import android.app.Activity;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SplashActivityTest extends AppTestCase {

    /** The signing check refuses (the build holds no release signature), so the splash leads to the login screen. */
    @Test
    public void refusedSignatureLeadsToLogin() throws Exception {
        Activity last = AppDriver.launch(SplashActivity.class);
        assertEquals(LoginActivity.class, last.getClass());
    }
}
