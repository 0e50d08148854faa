// Stand-in for Wecash's Taobao authorisation: starts no outside app; its in-app screen answers
// the caller's onActivityResult (request code 65535, extra EXTRA_RESULT).
package net.wecash.sdk.taobao;

import android.app.Activity;
import android.content.Intent;

public class WecashManager {
    static final String EXTRA_RESULT = "net.wecash.sdk.taobao.EXTRA_RESULT";
    static final int REQUEST_CODE = 65535;

    public static void startTaobaoAuth(Activity activity, String mobile) {
        activity.startActivityForResult(new Intent(activity, TaobaoAuthActivity.class), REQUEST_CODE);
    }
}
