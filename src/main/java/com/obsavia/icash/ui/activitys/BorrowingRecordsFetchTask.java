package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.network.FormPoster;
import com.obsavia.library.util.LogUtils;

import java.util.HashMap;

class BorrowingRecordsFetchTask implements Runnable {
    final BorrowingRecordsActivity activity;
    final HashMap params;

    BorrowingRecordsFetchTask(BorrowingRecordsActivity activity, HashMap map) {
        this.activity = activity;
        params = map;
    }

    @Override
    public void run() {
        // Failures are only printed; records are parsed only from a reply that arrived.
        try {
            String result = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            LogUtils.log("MJ", result);
            activity.parseRecords(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so loading is hidden whether the request succeeds or throws.
        activity.hideLoading();
    }
}
