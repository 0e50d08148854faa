/*
 * Keeps BackCardActivity's mobile field starting with 1 by clearing it whenever its whole content
 * is a single other character.
 */
package com.obsavia.icash.ui.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class BackCardTextWatcher implements TextWatcher {
    final BackCardActivity activity;

    BackCardTextWatcher(BackCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = this.activity.mobileInput.getText().toString().trim();
        // Clear the input if the first digit is not "1"
        if (!TextUtils.isEmpty(content) && content.length() == 1 && !TextUtils.equals(content, "1")) {
            this.activity.mobileInput.setText("");
        }
    }
}
