package com.obsavia.library.util;

import com.obsavia.library.base.AppManager;
import com.obsavia.library.netstatus.NetStateReceiver;

/**
 * 初始化本库：starts watching the network, so that the pages' onNetworkConnected /
 * onNetworkDisconnected hooks are called. Run from the first page, once it is known to AppManager.
 */
public class LibraryInitializer {

    public static void init() {
        NetStateReceiver.register(AppManager.getInstance().getContext());
    }
}
