/*
 * Consumes the back key on the swipe-back screen's loading dialog by returning true, which keeps
 * the dialog open. Other keys return false and reach the dialog's usual handling.
 */
package com.obsavia.icash.ui.activitys.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SwipeBackKeyListener implements DialogInterface.OnKeyListener {
    final BaseSwipeBackActivity activity;

    SwipeBackKeyListener(BaseSwipeBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return false;
    }
}
