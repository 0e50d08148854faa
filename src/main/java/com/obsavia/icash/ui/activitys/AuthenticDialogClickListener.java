/*
 * Shows a hint dialog each time its view is clicked: it inflates the dlg_authentic_hint layout,
 * wraps it in a new AlertDialog styled MyDialog, and wires the layout's close view to
 * AuthenticDialogCloseListener, which dismisses that dialog.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;

class AuthenticDialogClickListener implements View.OnClickListener {
    final AuthenticActivity activity;

    AuthenticDialogClickListener(AuthenticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View view = this.activity.getLayoutInflater().inflate(R.layout.dlg_authentic_hint, null);
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this.activity, R.style.MyDialog).create();
        dialog.setView(view);
        view.findViewById(R.id.close).setOnClickListener(new AuthenticDialogCloseListener(this, dialog));
        dialog.show();
    }
}
