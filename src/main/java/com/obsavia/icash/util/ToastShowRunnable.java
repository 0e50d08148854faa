package com.obsavia.icash.util;

import android.os.Build;
import android.widget.Toast;

class ToastShowRunnable implements Runnable {
    final ToastTask toastConfig;

    ToastShowRunnable(ToastTask config) {
        toastConfig = config;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        synchronized (ToastUtil.lock) {
            if (ToastUtil.toast != null) {
                if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB_MR1)
                    ToastUtil.toast.cancel();
                ToastUtil.toast.setText(toastConfig.message);
                ToastUtil.toast.setDuration(toastConfig.duration);
            } else {
                ToastUtil.toast = Toast.makeText(toastConfig.context, toastConfig.message, toastConfig.duration);
            }
            ToastUtil.toast.setGravity(toastConfig.gravity, 0, 80);
            ToastUtil.toast.show();
        }
    }
}
