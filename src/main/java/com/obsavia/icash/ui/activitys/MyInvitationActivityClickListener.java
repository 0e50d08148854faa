/*
 * Debounced click listener for MyInvitationActivity; rapid repeat clicks are dropped, and each
 * accepted click calls the activity's onClick, which takes no view argument.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInvitationActivityClickListener extends DebouncingOnClickListener {
  final MyInvitationActivity activity;
  final MyInvitationActivity$$ViewBinder binder;

  MyInvitationActivityClickListener(MyInvitationActivity$$ViewBinder binder, MyInvitationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick();
  }
}
