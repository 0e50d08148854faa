/*
 * Posts a bank-card form to the given URL, parses the reply with Gson into BaseResponse, and hands
 * every UI change to the main thread with runOnUiThread. Code "000" is success: if the parameters
 * include smsCode the activity finishes, first setting result code 3 with card details when the
 * isloanactivitybackcard preference is true. Success without smsCode ends quietly; any other code
 * shows the server's message.
 */
package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;

import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.network.FormPoster;
import com.obsavia.icash.util.EncryptedPrefs;
import com.google.gson.Gson;

import java.util.HashMap;

class BackCardSubmitTask implements Runnable {
    final BackCardActivity activity;
    final HashMap<String, String> params;
    final String url;

    BackCardSubmitTask(BackCardActivity activity, String url, HashMap<String, String> params) {
        this.activity = activity;
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // Any exception is caught below, printed and shown as a request failure.
            String response = FormPoster.post(this.url, this.params);
            // An empty response gives a null bean, and the resulting exception lands in the catch.
            BaseResponse bean = new Gson().fromJson(response, BaseResponse.class);
            if (TextUtils.equals(bean.getCode(), "000")) {
                if (this.params.containsKey("smsCode")) {
                    if (EncryptedPrefs.getInstance(this.activity.getApplicationContext()).getBoolean("isloanactivitybackcard", false)) {
                        Intent intent = new Intent();
                        // Example: typed "1234 5678 9012" becomes "123456789012" and the label
                        // ends in "储蓄卡 9012"; with fewer than four digits, substring throws into
                        // the catch.
                        String bankAccount = this.activity.cardNoInput.getText().toString().replace(" ", "");
                        intent.putExtra("backcard", this.activity.bankNameView.getText().toString().trim() + " 储蓄卡 " + bankAccount.substring(bankAccount.length() - 4, bankAccount.length()));
                        // The result extras come from cardBean, not from the typed fields.
                        intent.putExtra("bankaccount", this.activity.cardBean.cardNo);
                        intent.putExtra("bankcode", this.activity.cardBean.bankCode);
                        intent.putExtra("bankname", this.activity.cardBean.bankName);
                        intent.putExtra("resmobile", this.activity.cardBean.mobile);
                        this.activity.setResult(3, intent);
                    }
                    this.activity.runOnUiThread(this.activity::finish);
                    return;
                }
                return;
            }
            // The empty-string prefix turns a null message into the text null.
            this.activity.runOnUiThread(() -> this.activity.showMessage("" + bean.getMsg()));
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(() -> this.activity.showMessage(this.activity.getString(com.obsavia.icash.R.string.net_error_reuqest)));
        }
    }
}
