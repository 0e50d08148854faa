// Stand-in for ShareSDK's Alipay share-callback activity: there is no Alipay callback to
// hand on, so it closes at once.
package cn.sharesdk.alipay.share;

import android.app.Activity;
import android.os.Bundle;

public class AlipayHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
