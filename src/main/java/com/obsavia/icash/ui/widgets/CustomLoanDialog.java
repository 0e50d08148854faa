/*
 * Shows a centered, full-width dialog with a password entry field, a send-code button, a cancel
 * button and a close control. The layout is installed once in the constructor through
 * super.setContentView. This class's own setContentView overloads do nothing, so the content
 * cannot be swapped afterwards. Callers attach actions to the send and cancel buttons through the
 * listener setters. After a code is sent they call sendCodeSuccess, which locks the send button
 * for a 60 second countdown driven by delayed posts on the button itself.
 */
package com.obsavia.icash.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.obsavia.icash.R;

public class CustomLoanDialog extends Dialog {

    private WindowManager.LayoutParams lp;
    private SecurityPasswordEditText passwordInputView;
    Button btnLoginSendcode;
    private Button negativeButton;
    private Runnable run;
    int num;

    public CustomLoanDialog(Context context, int theme) {
        super(context,theme);
        lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.dialogWindowAnim;
        this.getWindow().setAttributes(lp);

        // Touches outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loan_passwork, null);
        passwordInputView = (SecurityPasswordEditText) mView.findViewById(R.id.password);
        btnLoginSendcode = (Button) mView.findViewById(R.id.btn_login_sendcode);
        negativeButton = (Button) mView.findViewById(R.id.btn_login_cancel);
        (mView.findViewById(R.id.loginac_login_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Goes to the superclass directly because this class's setContentView overloads are empty.
        super.setContentView(mView);

    }

    public SecurityPasswordEditText getEditText() {
        return passwordInputView;
    }

    /**
     * Empty override, like the two below it: any later attempt to replace the dialog's content is
     * ignored.
     */
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    }

    public void setContentView(int layoutResID) {
    }

    public void setContentView(View view) {
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        btnLoginSendcode.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    // 60秒倒计时，结束后可重新获取
    public void sendCodeSuccess() {
        num = 60;
        // Both clickable and enabled are turned off so the button ignores taps for the whole
        // countdown.
        btnLoginSendcode.setClickable(false);
        btnLoginSendcode.setBackgroundResource(R.drawable.bt_bg_disabled_left);
        btnLoginSendcode.setEnabled(false);
        btnLoginSendcode.setText(num + "秒");
        btnLoginSendcode.setTextColor(ContextCompat.getColor(getContext(), R.color.login_tx_phonecode));
        // Each run lowers num by one and reschedules itself a second later until num reaches 0.
        // The label goes 60秒, 59秒 … 1秒, and after 60 seconds the button is re-enabled with the
        // 重新获取 text and its normal colour and background.
        run = new Runnable() {
            @Override
            public void run() {
                num--;
                if (num == 0){
                    btnLoginSendcode.setClickable(true);
                    btnLoginSendcode.setEnabled(true);
                    btnLoginSendcode.setTextColor(ContextCompat.getColor(getContext(),R.color.tab_text_color_after));
                    btnLoginSendcode.setBackgroundResource(R.drawable.btn_red_selector);
                    btnLoginSendcode.setText("重新获取");
                }else {
                    if (btnLoginSendcode!=null){
                        btnLoginSendcode.setText(num + "秒");
                        btnLoginSendcode.postDelayed(this, 1000);
                    }
                }
            }
        };
        // The first tick is posted one second after the initial 60秒 label is set.
        btnLoginSendcode.postDelayed(run, 1000);
    }
}
