/*
 * Shows a bottom-anchored, full-width dialog with a title, a right-hand action text and a
 * scrolling picker wheel. Callers load the wheel's strings with setData and may then choose a
 * starting row. They read the chosen row back with getSelectdID, usually from the DialogListener
 * that receives taps on the right-hand text.
 */
package com.obsavia.icash.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.obsavia.icash.R;

import java.util.ArrayList;

public class CustomWheelAsApple extends Dialog {

    private WindowManager.LayoutParams lp;

    private TextView dialog_tv_title, dialog_tv_right;
    private ScrollerNumberPicker dialog_wheel_wheel;

    private Context context;
    private DialogListener listener;

    public CustomWheelAsApple(Context context, DialogListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;

        setContentView(R.layout.dialog_as_apple_wheel);
        lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.dialogWindowAnim;
        this.getWindow().setAttributes(lp);

        dialog_tv_title = (TextView) findViewById(R.id.dialog_tv_title);
        dialog_tv_right = (TextView) findViewById(R.id.dialog_tv_right);
        dialog_wheel_wheel = (ScrollerNumberPicker) findViewById(R.id.dialog_wheel_wheel);

        // Only the right-hand text gets the listener; the wheel reports nothing through this
        // class.
        dialog_tv_right.setOnClickListener(listener);
    }

    public int getSelectdID() {
        // Returns the row index as the wheel's getSelected reports it.
        return dialog_wheel_wheel.getSelected();
    }

    /**
     * Loading data resets the selection to row 0 when the list is not empty, so call setDefaultID
     * after setData for it to stick.
     */
    public void  setData(ArrayList<String> data) {
        dialog_wheel_wheel.setData(data);

        if (data.size() > 0) {
            dialog_wheel_wheel.setDefault(0);
        }
    }

    public void setDefaultID(int i) {
        dialog_wheel_wheel.setDefault(i);
    }

    public void setRight(String rightTxt) {
        this.dialog_tv_right.setText(rightTxt);
    }

    public void setTitle(String titleTxt) {
        this.dialog_tv_title.setText(titleTxt);
    }
}
