/*
 * Retry button listener built by RegistAuthenActivityAuthHandler; it reaches the activity through
 * that handler's activity field and calls registerExitReceiver.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class RegistAuthenActivityRetryClickListener implements View.OnClickListener {
  final RegistAuthenActivityAuthHandler owner;

  RegistAuthenActivityRetryClickListener(RegistAuthenActivityAuthHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    this.owner.activity.registerExitReceiver();
  }
}
