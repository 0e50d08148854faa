/*
 * Toggles the expanded state of a tapped borrowing record, then resizes the list view to fit all
 * rows. The activity's selectedPosition tracks the open row, and -1 means no row is open.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obsavia.icash.mvp.mode.BorrowingRecordsBean;
import com.obsavia.icash.ui.adapter.BorrowingRecordsAdapter;

class BorrowingRecordsItemClickListener implements AdapterView.OnItemClickListener {
    final BorrowingRecordsListSetup setup;
    final BorrowingRecordsAdapter adapter;

    BorrowingRecordsItemClickListener(BorrowingRecordsListSetup setup, BorrowingRecordsAdapter adapter) {
        this.setup = setup;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BorrowingRecordsBean.DataBean.ListBean item = setup.activity.records.get(position);

        // Tapping the open row collapses it and clears the selection, while tapping a collapsed
        // selected row reopens it. Tapping another row selects and expands that row; the
        // previously selected row keeps its expand flag.
        if (setup.activity.selectedPosition == position) {
            if (item.expand) {
                setup.activity.selectedPosition = -1;
                item.expand = false;
            } else {
                item.expand = true;
            }
        } else {
            setup.activity.selectedPosition = position;
            item.expand = true;
        }

        // Each row is rebuilt and measured with unspecified size. For example, three 100px rows
        // with a 2px divider give 300 + 2*2 = 304.
        int height = 0;
        for (int k = 0; k < adapter.getCount(); k++) {
            View listItem = adapter.getView(k, null, setup.activity.listView);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = setup.activity.listView.getLayoutParams();
        params.height = height + setup.activity.listView.getDividerHeight() * (setup.activity.listView.getCount() - 1);
        setup.activity.listView.setLayoutParams(params);
        adapter.notifyDataSetChanged();
    }
}
