/*
 * Acts on the confirm button of the card list, using the card that BackCardItemActivity holds in
 * selectedCard. In confirm-cash mode it passes the cash amount and the card account to the
 * presenter. Otherwise it returns the card's details to the calling screen and closes this one.
 */
package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.view.View;

import com.obsavia.icash.util.DebouncedClickListener;

class BackCardItemConfirmListener extends DebouncedClickListener {
    final BackCardItemActivity activity;

    BackCardItemConfirmListener(BackCardItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (activity.isConfirmCash) {
            activity.presenter.confirmCash(activity.cash, activity.selectedCard.bankAccount);
        } else {
            // The display label needs an account of at least four characters. For bank name B and
            // an account ending in 1234, it reads B, then the fixed card-type word, then 1234.
            Intent intent = new Intent();
            // bankcode+ bankaccount+ bankname+ resmobile
            intent.putExtra("backcarditem", activity.selectedCard.bankName + " 储蓄卡 " + activity.selectedCard.bankAccount.substring((activity.selectedCard.bankAccount.length()
                    - 4), activity.selectedCard.bankAccount.length()));
            intent.putExtra("bankaccount", activity.selectedCard.bankAccount);
            intent.putExtra("bankcode", activity.selectedCard.bankCode);
            intent.putExtra("bankname", activity.selectedCard.bankName);
            intent.putExtra("resmobile", activity.selectedCard.resMobile);
            // The extras go back with result code 2, and finish() then returns control to the
            // caller.
            activity.setResult(2, intent);
            activity.finish();
        }
    }
}
