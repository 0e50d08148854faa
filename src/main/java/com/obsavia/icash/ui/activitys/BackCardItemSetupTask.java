/*
 * Binds the fetched cardList to the list view through a new BackCardItemAdapter. When fromBackCard
 * is set, the adapter runs in mode "2" and nothing is selected. Otherwise row 0 is checked and
 * becomes selectedCard, which the confirm listener reads.
 */
package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.mvp.mode.ServerToAppBackCardItemBean;
import com.obsavia.icash.ui.adapter.BackCardItemAdapter;

class BackCardItemSetupTask implements Runnable {
    final BackCardItemActivity activity;

    BackCardItemSetupTask(BackCardItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter = new BackCardItemAdapter(activity.cardList, activity);
        activity.listView.setAdapter(activity.adapter);
        if (activity.fromBackCard) {
            activity.adapter.setMode("2");
        } else {
            activity.listView.setItemChecked(0, true);
            activity.listView.setSelection(0);
            // Requires a non-empty cardList, since item 0 is read here.
            activity.selectedCard = (ServerToAppBackCardItemBean.CardList) activity.adapter.getItem(0);
        }
    }
}
