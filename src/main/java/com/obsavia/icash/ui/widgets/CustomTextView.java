/*
 * Shrinks the text size until the current text fits the view's width inside its left and right
 * padding. On each draw it measures the text with a copy of the view's paint and lowers the size
 * one pixel at a time until the text fits. It then applies that size in pixels. Each pass starts
 * from the current size, so the font only shrinks and never grows back for shorter text.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 这个TextView 控制字体大小，使文字适应控件宽度
 */

public class CustomTextView extends TextView {
    private float cTextSize; // 当前字体的大小
    private Paint testPaint;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Re size the font so the specified text fits in the text box assuming
     * the text box is the specified width.
     */
    private void refitText(String text, int textWidth) {
        // Skipped while the view has no width yet, such as before its first layout.
        if (textWidth > 0) {
            testPaint = new Paint();
            // Measures with a copy so that trial sizes never change the paint used for drawing.
            testPaint.set(this.getPaint());
            // 可用宽度
            int availableWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
            // 字符串所占的空间
            Rect rect = new Rect();
            // 测量文字所占的空间
            testPaint.getTextBounds(text, 0, text.length(), rect);
            // 判断字符串的宽度 当前字符串显示宽度
            int trySize = rect.width();
            // 所占空间大于控件宽度 设置字体大小
            cTextSize = this.getTextSize();
            // Example: with 200 px available and text 230 px wide at 40 px, sizes 39, 38 and so on
            // are tried until the measured width is 200 or less.
            while (trySize > availableWidth) {
                cTextSize -= 1;
                testPaint.setTextSize(cTextSize);
                testPaint.getTextBounds(text, 0, text.length(), rect);
                trySize = rect.width();
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, cTextSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The refit runs after drawing, so a changed size appears on the redraw that setTextSize
        // causes.
        refitText(this.getText().toString(), this.getWidth());
    }
}
