/*
 * Finishes the owning BaseActivity when it receives an intent whose action is "package.exit", the
 * same action its registration filter accepts.
 */
package com.obsavia.icash.ui.activitys.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseExitReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    BaseExitReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("package.exit")) activity.finish();
    }
}
