/*
 * Debounced click listener that hands the clicked view to MessageActivity.onClick, so the activity
 * must decide from that view which action to take.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageSystemTabClickListener extends DebouncingOnClickListener {
  final MessageActivity activity;
  final MessageActivity$$ViewBinder binder;

  MessageSystemTabClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
