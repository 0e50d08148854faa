/*
 * Pages join and leave a static observer list, guarded by the class lock that the synchronized
 * static methods share with onReceive; each connectivity broadcast becomes a connected call with
 * the network type or a disconnected call.
 */
package com.obsavia.library.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播：registered once on the application context (LibraryInitializer.init), it tells
 * every observing page whether the network came or went.
 */
public class NetStateReceiver extends BroadcastReceiver {

    public interface NetChangeObserver {
        void onNetConnected(NetUtils.NetType type);

        void onNetDisconnected();
    }

    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static Context registeredContext;

    public static synchronized void register(Context context) {
        Context appContext = context.getApplicationContext();
        // Repeat calls from any context of the same app return here, so one receiver is registered
        // rather than one per call.
        if (registeredContext == appContext) return;
        registeredContext = appContext;
        appContext.registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void addObserver(NetChangeObserver observer) {
        // Not deduplicated: an observer added twice is called twice, and each remove drops one
        // copy.
        observers.add(observer);
    }

    public static synchronized void removeObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<NetChangeObserver> targets;
        synchronized (NetStateReceiver.class) {
            // Observers are called on a copy outside the lock, so one may add or remove itself in
            // its callback without a ConcurrentModificationException.
            targets = new ArrayList<>(observers);
        }
        if (NetUtils.isNetworkAvailable(context)) {
            NetUtils.NetType type = NetUtils.getNetworkType(context);
            for (NetChangeObserver observer : targets) observer.onNetConnected(type);
        } else {
            for (NetChangeObserver observer : targets) observer.onNetDisconnected();
        }
    }
}
