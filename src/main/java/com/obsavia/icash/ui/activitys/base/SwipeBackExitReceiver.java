/*
 * Finishes its BaseSwipeBackActivity when an intent with the "package.exit" action arrives,
 * matching the filter that activity registers on the local broadcast manager.
 */
package com.obsavia.icash.ui.activitys.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SwipeBackExitReceiver extends BroadcastReceiver {

    final BaseSwipeBackActivity activity;

    SwipeBackExitReceiver(BaseSwipeBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("package.exit")) activity.finish();
    }
}
