/*
 * Debounced click listener for MessageItemActivity, so rapid repeat clicks are dropped; each
 * accepted click calls the activity's no-argument onClick and drops the clicked view.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageItemActivityClickListener extends DebouncingOnClickListener {
  final MessageItemActivity activity;
  final MessageItemActivity$$ViewBinder binder;

  MessageItemActivityClickListener(MessageItemActivity$$ViewBinder binder, MessageItemActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick();
  }
}
