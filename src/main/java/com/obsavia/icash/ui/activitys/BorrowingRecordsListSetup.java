/*
 * Builds the borrowing-records list once the records are loaded. It hides the empty image when
 * there are records and sizes the list view to the summed height of every row. It then sets the
 * adapter and an item-click listener that toggles rows open and closed.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.view.ViewGroup;

import com.obsavia.icash.ui.adapter.BorrowingRecordsAdapter;

class BorrowingRecordsListSetup implements Runnable {
    final BorrowingRecordsActivity activity;

    BorrowingRecordsListSetup(BorrowingRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.records.size() != 0) {
            activity.emptyImage.setVisibility(View.GONE);
        }
        BorrowingRecordsAdapter adapter = new BorrowingRecordsAdapter(activity.records, activity);
        if (adapter != null) {
            // 固定ListView高度
            int count = adapter.getCount();
            int height = 0;
            // Rows are measured with unspecified specs so each reports its full height. For
            // example, two 80px rows with a 1px divider give 161.
            for (int i = 0; i < count; i++) {
                View listItem = adapter.getView(i, null, activity.listView);
                if (listItem != null) {
                    listItem.measure(0, 0);
                    height += listItem.getMeasuredHeight();
                }
            }
            ViewGroup.LayoutParams params = activity.listView.getLayoutParams();
            // Math.max keeps the divider term at zero for an empty list, so the height is then 0.
            params.height = height + activity.listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
            activity.listView.setLayoutParams(params);

            activity.listView.setAdapter(adapter);
            activity.listView.setOnItemClickListener(new BorrowingRecordsItemClickListener(this, adapter));
        }
    }
}
