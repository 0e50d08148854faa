/*
 * Consumes the back key on the dialog, so back cannot close it. Any other key returns false and
 * gets default handling.
 */
package com.obsavia.icash.ui.activitys;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MainBackKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    MainBackKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
