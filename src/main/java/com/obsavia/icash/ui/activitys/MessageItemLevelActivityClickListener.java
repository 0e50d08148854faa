/*
 * Debounced click listener for MessageItemLevelActivity, so rapid repeat clicks are ignored; each
 * accepted click calls the activity's onClick, which takes no view, so the source view is not
 * passed on.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageItemLevelActivityClickListener extends DebouncingOnClickListener {
  final MessageItemLevelActivity activity;
  final MessageItemLevelActivity$$ViewBinder binder;

  MessageItemLevelActivityClickListener(MessageItemLevelActivity$$ViewBinder binder, MessageItemLevelActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick();
  }
}
