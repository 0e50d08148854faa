/*
 * Builds a bottom-anchored action-sheet dialog with one full-width button for each string passed
 * in, plus a final cancel button. The constructor stores the strings and listener and fills the
 * content through autoAddView. It then pins the window to the bottom of the screen at full width,
 * with a window animation. Every button, including cancel, reports to the same listener, which
 * tells them apart by view id.
 */
package com.obsavia.icash.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obsavia.icash.R;

public class CustomDialog extends Dialog {

    private WindowManager.LayoutParams lp;

    private Context context;
    private String[] dls;
    private DialogListener listener;

    public CustomDialog(Context context,String[] dls,DialogListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.dls = dls;
        this.listener = listener;
        autoAddView();
        lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.dialogWindowAnim;
        this.getWindow().setAttributes(lp);


    }
    // 自动添加布局
    public void autoAddView() {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.actionsheet_dialog, null);
        int len = dls.length;
        // Runs len + 1 times: ids 0 to len - 1 are the entries of dls in order, and id len is the
        // cancel button; with dls of {"A","B"} the ids are 0, 1 and 2 (cancel).
        for (int i = 0; i < len + 1; i++) {
            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            Button dialogBtn = new Button(context);
            dialogBtn.setId(i);
            // Nothing in this class calls dismiss, so closing the sheet after a tap, cancel
            // included, is up to the listener.
            dialogBtn.setOnClickListener(listener);
            dialogBtn.setWidth(android.view.WindowManager.LayoutParams.MATCH_PARENT);
            dialogBtn.setHeight(android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            dialogBtn.setPadding(0, 10, 0, 10);
            // 最后一个按钮为取消按钮
            if (i < len) {
                // The first entry gets a larger top margin (20) than the rest (5), leaving a gap
                // below the sheet's top edge; these margins and paddings are raw pixels.
                if (i == 0) {
                    params.setMargins(30, 20, 30, 0);
                }else{
                    params.setMargins(30, 5, 30, 0);
                }
                dialogBtn.setLayoutParams(params);
                dialogBtn.setText(dls[i]);
                dialogBtn.setTextSize(15);
                dialogBtn.setBackgroundResource(R.drawable.dialog_style_middle);


            } else {
                // Cancel also gets a bottom margin of 30, keeping it off the screen edge.
                params.setMargins(30, 20, 30, 30);
                dialogBtn.setText("取消");
                dialogBtn.setBackgroundResource(R.drawable.dialog_style_bottom);
                dialogBtn.setTextSize(15);
                dialogBtn.setTextColor(Color.WHITE);
                dialogBtn.setLayoutParams(params);
            }
            linearLayout.addView(dialogBtn);
        }

        setContentView(linearLayout);
    }
}
