/*
 * Shows a centered dialog with a title, a scrollable content text, and up to two buttons separated
 * by a divider line. One constructor hands both button clicks to a DialogListener. The other wraps
 * a ConfirmationListener, so each tap dismisses the dialog before it reports which button was hit.
 * Callers fill in text through the setters after construction. setLeft and setRight each decide
 * button and divider visibility from whether the other button already has text, so the order of
 * those two calls matters.
 */
package com.obsavia.icash.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obsavia.icash.R;

public class CustomDialogAsApple extends Dialog {

    private WindowManager.LayoutParams lp;

    private TextView dialog_tv_title, dialog_tv_content;
    private Button dialog_btn_left, dialog_btn_right;
    private View dialog_v_line;

    private Context context;
    private DialogListener listener;

    public CustomDialogAsApple(Context context, DialogListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;

        setContentView(R.layout.dialog_as_apple);
        lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.dialogWindowAnim;
        this.getWindow().setAttributes(lp);

        dialog_tv_title = (TextView) findViewById(R.id.dialog_tv_title);
        dialog_tv_content = (TextView) findViewById(R.id.dialog_tv_content);
        // Lets long content scroll inside the text view instead of stretching the dialog.
        dialog_tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        dialog_btn_left = (Button) findViewById(R.id.dialog_btn_left);
        dialog_btn_right = (Button) findViewById(R.id.dialog_btn_right);
        dialog_v_line = findViewById(R.id.dialog_v_line);

        dialog_btn_left.setOnClickListener(listener);
        dialog_btn_right.setOnClickListener(listener);
    }

    /**
     * Left dismisses and confirms, right dismisses and cancels.
     */
    public CustomDialogAsApple(Context context, final ConfirmationListener confirmationListener) {
        // The cast selects the DialogListener constructor rather than this one; the null click
        // listeners it sets are replaced just below.
        this(context, (DialogListener) null);
        dialog_btn_left.setOnClickListener(v -> {
            // Dismissing before the callback lets the callback open another dialog without this
            // one still on screen.
            dismiss();
            confirmationListener.onConfirm(Type.LEFT, v);
        });
        dialog_btn_right.setOnClickListener(v -> {
            dismiss();
            confirmationListener.onCancel(Type.RIGHT, v);
        });
    }

    /** The button that was tapped. */
    public enum Type {
        LEFT, RIGHT
    }

    public interface ConfirmationListener {
        void onConfirm(Type type, View v);

        void onCancel(Type type, View v);
    }

    public void setContent(Spanned contentTxt) {
        this.dialog_tv_content.setText(contentTxt);
    }

    public void setContent(String contentTxt) {
        this.dialog_tv_content.setText(contentTxt);
    }

    public void setContentGravity(int gravity) {
        this.dialog_tv_content.setGravity(gravity);
    }

    public void setLeft(String leftTxt) {
        this.dialog_btn_left.setText(leftTxt);
        // If the right button has no text yet, the right button and divider are hidden; otherwise
        // the left button and divider are made visible. For example, setRight("No") followed by
        // setLeft("OK") ends with both buttons and the divider visible, because the second call
        // finds text on the right.
        if (TextUtils.isEmpty(dialog_btn_right.getText())) {
            dialog_btn_right.setVisibility(View.GONE);
            dialog_v_line.setVisibility(View.GONE);
        } else {
            dialog_btn_left.setVisibility(View.VISIBLE);
            dialog_v_line.setVisibility(View.VISIBLE);
        }
    }

    public void setRight(String rightTxt) {
        this.dialog_btn_right.setText(rightTxt);
        // Mirror of setLeft: the left button and divider are hidden while the left has no text;
        // otherwise the right button and divider are shown.
        if (TextUtils.isEmpty(dialog_btn_left.getText())) {
            dialog_btn_left.setVisibility(View.GONE);
            dialog_v_line.setVisibility(View.GONE);
        } else {
            dialog_btn_right.setVisibility(View.VISIBLE);
            dialog_v_line.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String titleTxt) {
        // Visibility is set here, so calling this is what makes sure the title shows.
        this.dialog_tv_title.setVisibility(View.VISIBLE);
        this.dialog_tv_title.setText(titleTxt);
    }
}
