/*
 * Closes the borrowing-records screen on a click by finishing the activity, with no result set.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class BorrowingRecordsBackListener implements View.OnClickListener {
    final BorrowingRecordsActivity activity;

    BorrowingRecordsBackListener(BorrowingRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
