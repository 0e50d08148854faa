/*
 * Adapts an RxJava Action1 callback to ShareActivity.shareToQq; create is the only way to build
 * it, and the emitted value must be a Boolean or the cast throws.
 */
package com.obsavia.icash.ui.activitys;

import rx.functions.Action1;

final class ShareQqPermissionCallback implements Action1 {
    private final ShareActivity activity;

    private ShareQqPermissionCallback(ShareActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ShareActivity activity) {
        return new ShareQqPermissionCallback(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.shareToQq((Boolean) value);
    }
}
