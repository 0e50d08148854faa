/*
 * Debounced click listener that passes the clicked view to PersonInfoActivity.addressClick;
 * repeated quick taps are dropped, so only the first one reaches the activity.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoActivityAddressClickListener extends DebouncingOnClickListener {
  final PersonInfoActivity activity;
  final PersonInfoActivity$$ViewBinder binder;

  PersonInfoActivityAddressClickListener(PersonInfoActivity$$ViewBinder binder, PersonInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.addressClick(view);
  }
}
