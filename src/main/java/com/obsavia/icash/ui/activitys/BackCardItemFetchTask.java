/*
 * Fetches the bank-card list. It posts the prepared form parameters to ApiFactory.postUrl()
 * through FormPoster and hands the raw reply to activity.parseCardList. The failure toast goes
 * through runOnUiThread, so it reaches the UI thread whichever thread runs this task.
 */
package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.network.FormPoster;
import com.obsavia.library.util.LogUtils;

import java.util.HashMap;

class BackCardItemFetchTask implements Runnable {
    final BackCardItemActivity activity;
    final HashMap<String, String> params;

    BackCardItemFetchTask(BackCardItemActivity activity, HashMap<String, String> map) {
        this.activity = activity;
        params = map;
    }

    @Override
    public void run() {
        // Posts the card-list request, then closes loading and parses the reply. A failure closes
        // loading too and tells the user.
        try {
            String result = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            activity.dismissLoading();
            LogUtils.log("MJ", result);
            // Exceptions thrown while parsing also land in the catch below, so they show the
            // network-error message too.
            activity.parseCardList(result);
        } catch (Exception e) {
            e.printStackTrace();
            activity.dismissLoading();
            activity.runOnUiThread(() -> activity.showMessage(activity.getString(com.obsavia.icash.R.string.net_error_reuqest)));
        }

    }
}
