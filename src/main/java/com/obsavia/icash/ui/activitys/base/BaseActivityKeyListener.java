/*
 * Consumes the back key for the loading dialog by returning true, so the dialog stays open. Every
 * other key returns false and gets the dialog's default handling.
 */
package com.obsavia.icash.ui.activitys.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BaseActivityKeyListener implements DialogInterface.OnKeyListener {
    final BaseActivity activity;

    BaseActivityKeyListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return false;
    }
}
