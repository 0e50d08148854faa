// Stand-in for the Wecash SDK's Taobao sign-in screen: there is no Taobao to sign in to, so it
// answers at once with RESULT_OK and the JSON result ({"successful":"1"}) the SDK reports.
package net.wecash.sdk.taobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class TaobaoAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject result = new JSONObject();
        try {
            result.put("successful", "1");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra(WecashManager.EXTRA_RESULT, result.toString()));
        finish();
    }
}
