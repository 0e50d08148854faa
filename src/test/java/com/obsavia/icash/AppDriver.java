package com.obsavia.icash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the launcher and the tests: starts the activities that the app asks for,
 * one after the other, and lets the main looper and the app's worker threads run until the screen settles.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the activity that the intent names, then each activity that the screens start in turn. */
    public static Activity launch(Intent intent) throws Exception {
        Activity current = null;
        while (intent != null) {
            if (intent.getComponent() == null) {
                System.out.println("asked for " + intent);
            } else {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("started " + type.getName());
                current = Robolectric.buildActivity(type, intent).setup().get();
                settle();
            }
            intent = nextStarted();
        }
        return current;
    }

    /** Starts the activity and follows the screens that it starts. */
    public static Activity launch(Class<? extends Activity> type) throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Follows the activities that the app started since the last call; the current one when none was. */
    public static Activity follow(Activity current) throws Exception {
        settle();
        Intent next = nextStarted();
        return next == null ? current : launch(next);
    }

    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper, giving the app's worker threads real time to answer, until nothing is left to do. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // A slow answer: wait while a worker still runs, without moving the main looper's clock.
        long end = System.currentTimeMillis() + 20000;
        while (workerBusy() && System.currentTimeMillis() < end) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** An app worker (an Rx scheduler thread or a plain thread that the app started) is running, not parked. */
    private static boolean workerBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            Thread.State state = thread.getState();
            if ((name.startsWith("RxIoScheduler") || name.startsWith("Thread-"))
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** settle(), again until the condition holds (at most 30 s): for an answer the backend may be slow to give. */
    public static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        do {
            settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** A pull released past the trigger: the SwipeRefreshLayout's listener hears onRefresh. */
    public static void pullToRefresh(View swipeRefreshLayout) throws Exception {
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefreshLayout)).onRefresh();
        settle();
    }

    /** Scrolls the list to its last row and lets the scroll come to rest (its scroll listener hears SCROLL_STATE_IDLE). */
    public static void scrollToEnd(android.widget.AbsListView list) throws Exception {
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
        java.lang.reflect.Field listener = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((android.widget.AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    /** The text of every shown TextView (or its hint when it is empty), one a line. */
    public static String visibleText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
