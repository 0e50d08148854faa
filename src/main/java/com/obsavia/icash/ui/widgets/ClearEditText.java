/*
 * Keeps the clear icon in clearDrawable and attaches or removes it as the right compound drawable,
 * shown only while the field has focus and holds text. ClearIconWatcher updates this on each text
 * change and onFocusChanged on each focus change. onTouchEvent treats a finger lifted over the
 * icon's horizontal band as a tap on the icon and empties the field.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon on the right, shown while it has focus and holds text. Tapping the
 * icon empties the field.
 */
public class ClearEditText extends EditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawableRight from the layout is used as the icon; otherwise the platform's clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square as wide as the text size in pixels, for example 42 by 42 for 42px
        // text; bounds are needed because setCompoundDrawables draws with them as set.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // The icon starts hidden until the field gains focus with text in it.
        setClearIconVisible(false);
        addTextChangedListener(new ClearIconWatcher());
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the other three drawables are put back as they were.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hidden icon makes slot 2 null, so taps there do nothing; the band runs from width
        // minus total right padding to width minus right padding, for example x between 420 and
        // 480 for width 500, padding 20 and total padding 80.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Emptying the text fires the watcher, which hides the icon again.
            setText("");
        }
        // The event is still passed on, so cursor and focus handling work as usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    private class ClearIconWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setClearIconVisible(hasFocus() && s.length() > 0);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
