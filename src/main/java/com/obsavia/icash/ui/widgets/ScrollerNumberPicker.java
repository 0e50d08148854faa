package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Wheel that shows a list of strings and reports the index under the selection line.
 */
public class ScrollerNumberPicker extends NumberPicker {

    private ArrayList<String> data = new ArrayList<>();

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The items are labels, not numbers to be typed in.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        // The old labels go first, so that a shorter or longer list never meets them.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(this.data.size() - 1, 0));
        setDisplayedValues(this.data.isEmpty() ? new String[]{""} : this.data.toArray(new String[0]));
        setValue(0);
        setWrapSelectorWheel(false);
    }

    /**
     * Index of the selected item, or -1 when the list is empty.
     */
    public int getSelected() {
        return data.isEmpty() ? -1 : getValue();
    }

    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(getValue());
    }

    public void setDefault(int index) {
        setValue(index);
    }
}
