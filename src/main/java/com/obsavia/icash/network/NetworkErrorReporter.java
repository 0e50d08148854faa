/*
 * Maps a network Throwable to an HTTP status code. It sends a TCAgent event for 404, for 500 and
 * for socket timeouts, but only when a current Activity exists.
 */
package com.obsavia.icash.network;

import android.app.Activity;

import com.obsavia.library.base.AppManager;
import com.tendcloud.tenddata.TCAgent;

import java.net.SocketTimeoutException;

import retrofit.HttpException;

/**
 * 代码描述：网络错误上报
 */
public class NetworkErrorReporter {

    public static int reportError(Throwable e) {
        // Returns 0 for anything that is not an HttpException, including timeouts. Other HTTP
        // codes, such as 401, are returned but not reported.
        int code = 0;
        Activity activity = AppManager.getInstance().currentActivity();
        if (e instanceof HttpException) {
            HttpException he = (HttpException)e;
            code = he.code();
            switch (he.code()){
                case 404:
                    // No event is sent without a current Activity, because TCAgent is given the
                    // Activity as its Context.
                    if (activity != null) TCAgent.onEvent(activity, "网络错误信息","404");
                    break;
                case 500:
                    if (activity != null) TCAgent.onEvent(activity, "网络错误信息","500");
                    break;
                default:
                    break;
            }

        } else if (e instanceof SocketTimeoutException) {
            if (activity != null) TCAgent.onEvent(activity, "网络错误信息","Timeout");
        }
        return code;
    }

}
