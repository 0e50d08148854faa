/*
 * Waits 2500 ms on its own thread, then dismisses the dialog. If the sleep is interrupted, the
 * trace is printed and the dialog stays open.
 */
package com.obsavia.icash.util;

final class DismissDialogTask implements Runnable {

    final android.support.v7.app.AlertDialog dialog;

    DismissDialogTask(android.support.v7.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2500);
            dialog.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
