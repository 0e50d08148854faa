/*
 * Lazily created singleton that holds the application Context, an AliasHandler and an
 * AliasCallback for setting the JPush alias. setAlias only queues message 1001; the handler makes
 * the actual call and the callback handles retries.
 */
package com.obsavia.icash.service;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.TagAliasCallback;

import com.obsavia.library.base.AppManager;

/**
 * 代码描述：极光推送别名设置
 */
public class JpushManager {
    private static JpushManager instance;
    Context context;
    final Handler handler = new AliasHandler(this);
    final TagAliasCallback aliasCallback = new AliasCallback(this);

    private JpushManager() {
        init();
    }

    public static JpushManager getInstance() {
        if (instance != null) return instance;
        // Not synchronized, so the first call is expected from one thread.
        return instance = new JpushManager();
    }

    private void init() {
        // A current Activity must exist at first use. Only its application Context is kept.
        context = AppManager.getInstance().currentActivity().getApplicationContext();
    }

    public void setAlias(String alias) {
        handler.sendMessage(handler.obtainMessage(1001, alias));
    }
}
