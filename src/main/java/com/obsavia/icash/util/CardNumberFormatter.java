package com.obsavia.icash.util;

import android.widget.EditText;

public class CardNumberFormatter {
    public static void addFormatter(EditText editText) {
        editText.addTextChangedListener(new CardNumberWatcher(editText));
    }
}
