/*
 * Adapts RxJava's Action1 to PersonInfoActivity. The constructor is private, so instances come
 * from create. call casts each emitted value to Boolean and passes it to handleAuthResult.
 */
package com.obsavia.icash.ui.activitys;

import rx.functions.Action1;

// Forwards the permission request result to the activity.
final class PersonInfoActivityPermissionCallback implements Action1 {
  private final PersonInfoActivity activity;

  private PersonInfoActivityPermissionCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PersonInfoActivity activity) {
    return new PersonInfoActivityPermissionCallback(activity);
  }

  @Override
  public void call(Object value) {
    this.activity.handleAuthResult((Boolean) value);
  }
}
