/*
 * Reads six JobActivity views on every text change: the industry, profession and address text
 * views and the income, company name and detail address inputs. It then switches the submit view
 * between the active and inactive drawable and color that the activity holds.
 */
package com.obsavia.icash.ui.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Styles the title-bar submit text as active once every required field of the work form holds
 * text. Only the appearance changes; validateInputs still checks on submit.
 */
class JobTextWatcher implements TextWatcher {
    final JobActivity activity;

    JobTextWatcher(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Ignores the Editable argument and rechecks all six views, so the result is the same no
     * matter which field changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean industry = !TextUtils.isEmpty(activity.industryText.getText().toString());
        boolean profession = !TextUtils.isEmpty(activity.professionText.getText().toString());
        boolean income = !TextUtils.isEmpty(activity.incomeInput.getText().toString());
        boolean company = !TextUtils.isEmpty(activity.companyNameInput.getText().toString());
        boolean address = !TextUtils.isEmpty(activity.addressText.getText().toString());
        boolean detail = !TextUtils.isEmpty(activity.detailAddressInput.getText().toString());
        // A single empty field sets the inactive style. For example, if the income input is
        // cleared while the other five fields still hold text, this check is false and the code
        // falls through.
        if (industry && profession && income && company && address && detail) {
            // The drawable goes on the left side only; the top, right and bottom drawables are
            // cleared.
            activity.submitButton.setCompoundDrawablesWithIntrinsicBounds(activity.activeDrawable, null, null, null);
            activity.submitButton.setTextColor(activity.activeColor);
            return;
        }
        activity.submitButton.setCompoundDrawablesWithIntrinsicBounds(activity.inactiveDrawable, null, null, null);
        activity.submitButton.setTextColor(activity.inactiveColor);
    }
}
