/*
 * JPush callback for alias and tag requests made through JpushManager. It logs success. On a 6002
 * result it re-queues the same alias on the manager's handler one minute later, provided the
 * network is available.
 */
package com.obsavia.icash.service;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.obsavia.library.netstatus.NetUtils;
import com.obsavia.library.util.LogUtils;

import java.util.Set;

/**
 * 代码描述：回调设置别名信息
 */
class AliasCallback implements TagAliasCallback{
    final JpushManager manager;

    AliasCallback(JpushManager manager) {
        this.manager = manager;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // Code 0 means success. Any other code except 6002 is only logged and never retried.
        switch (code) {
            case 0:
                LogUtils.info("JpushManage", "Set tag and alias success");
                break;
            case 6002:
                LogUtils.info("JpushManage", "Failed to set alias and tags due to timeout. Try again after 60s.");
                // 延迟 60 秒来调用 Handler 设置别名
                if (NetUtils.isNetworkAvailable(manager.context)) {
                    // Reposts message 1001 to AliasHandler, which calls setAliasAndTags again
                    // after 1000 * 60 ms, that is 60 seconds. The retry repeats every time the
                    // result is 6002 again. Without a network the alias is dropped.
                    manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1001, alias), 1000 * 60);
                } else {
                    Log.i("JpushManage", "No network");
                }
                break;
            default:
                LogUtils.error("JpushManage", "Failed with errorCode = " + code);
        }
    }
}
