package com.obsavia.icash;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import standin.backend.BackendStandIn;

/**
 * Base of the app's tests: one backend stand-in for the run, the app pointed at it, and the app's
 * singletons emptied before each test, since Robolectric keeps a class's statics from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static BackendStandIn backend;
    private static int nextMobile = 0;

    private static final String[] SINGLETONS = {
            "com.obsavia.icash.util.EncryptedPrefs", "com.obsavia.icash.util.AddressPrefs",
            "com.obsavia.icash.util.ActivityTracker", "com.obsavia.icash.util.CaptchaGenerator",
            "com.obsavia.icash.util.ImageLoaderHelper", "com.obsavia.icash.service.UserInfoManager",
            "com.obsavia.icash.service.LocationHelper", "com.obsavia.icash.service.JpushManager",
            "com.obsavia.icash.device.DeviceInfo", "com.obsavia.library.netstatus.NetStateReceiver",
    };

    protected static BackendStandIn backend() throws java.io.IOException {
        return startBackend();
    }

    /** Starts the backend stand-in once and points the app at it. */
    public static synchronized BackendStandIn startBackend() throws java.io.IOException {
        if (backend == null) {
            backend = new BackendStandIn();
            System.setProperty("icash.api.url", backend.start());
            System.setProperty("icash.faceid.url", backend.faceIdBaseUrl());
        }
        return backend;
    }

    /** A step of a test, which may throw. */
    protected interface Step {
        void run() throws Exception;
    }

    /** Runs the step with the app's backend address on a closed loopback port, so each request it starts fails. */
    protected static void whileBackendUnreachable(Step step) throws Exception {
        String url = System.getProperty("icash.api.url");
        System.setProperty("icash.api.url", "http://127.0.0.1:1/api/");
        try {
            step.run();
        } finally {
            System.setProperty("icash.api.url", url);
        }
    }

    /** A mobile number no other test has used in this run. */
    protected static String newMobile() {
        return String.format("1380000%04d", ++nextMobile);
    }

    /**
     * Registers a user with the stand-in and keeps in the prefs what a login and the home screen keep: userId and
     * mobile; when certified, the user also has a checked name and ID number (kept too) and every certification step done.
     */
    protected static String signIn(String mobile, boolean certified) throws java.io.IOException {
        String userId = backend().addUser(mobile, "abc12345");
        com.obsavia.icash.util.EncryptedPrefs prefs =
                com.obsavia.icash.util.EncryptedPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.putString("userId", userId);
        prefs.putString("mobile", mobile);
        if (certified) {
            backend().setIdentity(mobile, "张三", "110101199001011234");
            backend().completeCertification(mobile);
            prefs.putString("name", "张三");
            prefs.putString("IDCard", "110101199001011234");
        }
        return userId;
    }

    @Before
    public void resetApp() throws Exception {
        startBackend();
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()
                        && !field.getType().equals(String.class)) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // ButterKnife's click debouncer is static: a click whose re-enabling post never ran blocks the next test's clicks
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }
}
