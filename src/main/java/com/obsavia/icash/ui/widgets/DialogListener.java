/*
 * Abstract click listener type the dialogs here take for button taps.
 */
package com.obsavia.icash.ui.widgets;

import android.view.View;

public abstract class DialogListener implements View.OnClickListener {
    @Override
    public abstract void onClick(View v);
}
