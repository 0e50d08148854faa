package com.obsavia.icash.ui.activitys;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obsavia.icash.util.AnimationUtil;

class MainBackKeyHandler implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    MainBackKeyHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // onKey fires for both key down and key up; both are consumed, and the key up closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back plays the close animation rather than the default instant cancel.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                AnimationUtil.animateAndDismiss(activity.levelDialog, activity.tv_title, activity.tv_content, activity.iv_icon);
            }
            return true;
        } else {
            return false;
        }
    }
}
