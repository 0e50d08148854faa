package com.obsavia.library.util;

import android.util.Log;

/**
 * 日志工具。callers name the levels in several ways (log/d/debug, info, error, logThrowable);
 * all of them go through print.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        print(Log.ERROR, tag, msg, tr);
    }

    private static void print(int priority, String tag, String msg, Throwable tr) {
        // Log.println refuses a null message, and server replies logged here may be null.
        String text = String.valueOf(msg);
        if (tr != null) text = text + '\n' + Log.getStackTraceString(tr);
        Log.println(priority, tag, text);
    }
}
