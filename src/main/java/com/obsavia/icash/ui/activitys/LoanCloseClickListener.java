/*
 * Finishes LoanActivity on any click, with no confirmation step.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class LoanCloseClickListener implements View.OnClickListener {
    final LoanActivity activity;

    LoanCloseClickListener(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
