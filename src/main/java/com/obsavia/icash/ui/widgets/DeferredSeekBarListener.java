/*
 * Tracks the deferral bar's progress, works out a left margin for it from the owner's per-step
 * pixel width, and on release has the owner show its help dialog.
 */
package com.obsavia.icash.ui.widgets;

import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.obsavia.icash.R;

class DeferredSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ChooseDeferredConfirmSeekbar owner;
    private int chooseDayProgress; //滚动条滑动的天数

    DeferredSeekBarListener(ChooseDeferredConfirmSeekbar owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        chooseDayProgress = progress;
        //设置LayoutParams
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Progress 10 with a step width of 40.3 gives a margin of 403 pixels.
        linearParams.leftMargin = (int) (chooseDayProgress * owner.fDensity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Fires only when a touch drag ends, not on the reset to 23 made by DialogDismissListener,
        // so that reset cannot reopen the dialog.
        owner.dialogHelp(R.string.confirm_deferred_help_five);
    }
}
