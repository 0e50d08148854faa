package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.network.FormPoster;
import com.obsavia.library.util.LogUtils;

import java.util.HashMap;

class BackCardItemFetchTask implements Runnable {
    final BackCardItemActivity activity;
    final HashMap params;

    BackCardItemFetchTask(BackCardItemActivity activity, HashMap map) {
        this.activity = activity;
        params = map;
    }

    @Override
    public void run() {
        // Posts the card-list request, then closes loading and parses the reply. A failure is only
        // printed, so loading stays and nothing is parsed.
        String result = null;
        try {
            result = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            activity.dismissLoading();
            LogUtils.log("MJ", result);
            activity.parseCardList(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
