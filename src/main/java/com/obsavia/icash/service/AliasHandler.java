/*
 * Handler that performs the JPush alias call on message 1001. It takes the alias from msg.obj and
 * reports the result to JpushManager's AliasCallback.
 */
package com.obsavia.icash.service;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.obsavia.library.util.LogUtils;

/**
 * 代码描述：接受外部参数 设置别名
 */
class AliasHandler extends Handler{
    final JpushManager manager;

    AliasHandler(JpushManager manager) {
        // The no-arg Handler constructor binds to the calling thread's Looper, so JpushManager
        // must be created on a thread that has one.
        super();
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                String alias = (String) msg.obj;
                LogUtils.debug("JpushManage", "Set alias in handler.");
                // Tags are passed as null. An empty alias, such as the one clearUserInfo sends, is
                // passed through as is.
                JPushInterface.setAliasAndTags(manager.context, alias, null, manager.aliasCallback);
                break;

            default:
                LogUtils.debug("JpushManage", "Unhandled msg - " + msg.what);
        }
    }
}
