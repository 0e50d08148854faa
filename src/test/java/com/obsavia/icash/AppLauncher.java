package com.obsavia.icash;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the backend stand-in starts on a loopback port, Robolectric creates the application and the manifest's launcher activity, the screens run until
 * they settle, and the launcher prints each activity that was started and the visible text of the last one,
 * and writes its screen to target/launch-screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppTestCase.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Activity last = AppDriver.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("--- " + last.getClass().getName() + " shows:");
        System.out.print(AppDriver.visibleText(last));
        File png = new File("target/launch-screen.png");
        AppDriver.screenshot(last, png);
        System.out.println("--- screen written to " + png.getPath());
    }
}
