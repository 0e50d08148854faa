/*
 * Posts the borrowing-records request with the given parameters and hands the reply to
 * activity.parseRecords. An exception from either the post or the parse prints a stack trace and
 * shows the network-error message through runOnUiThread.
 */
package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.network.FormPoster;
import com.obsavia.library.util.LogUtils;

import java.util.HashMap;

class BorrowingRecordsFetchTask implements Runnable {
    final BorrowingRecordsActivity activity;
    final HashMap<String, String> params;

    BorrowingRecordsFetchTask(BorrowingRecordsActivity activity, HashMap<String, String> map) {
        this.activity = activity;
        params = map;
    }

    @Override
    public void run() {
        // Records are parsed only from a reply that arrived; a failure is printed and the user told.
        try {
            String result = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            LogUtils.log("MJ", result);
            activity.parseRecords(result);
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> activity.showMessage(activity.getString(com.obsavia.icash.R.string.net_error_reuqest)));
        }
        // Placed after the try block so the loading dialog closes whether the request succeeded or
        // failed.
        activity.hideLoading();
    }
}
