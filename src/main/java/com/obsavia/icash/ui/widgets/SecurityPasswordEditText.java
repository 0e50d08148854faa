/*
 * Shows a number keyboard with masked digits and stops input at 4 characters; getEditNumber
 * returns the text as typed.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Masked input for the 4-digit verification code.
 */
public class SecurityPasswordEditText extends EditText {

    public SecurityPasswordEditText(Context context) {
        this(context, null);
    }

    public SecurityPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any input filters set earlier, including a maxLength from the
        // layout.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    public String getEditNumber() {
        return getText().toString();
    }
}
