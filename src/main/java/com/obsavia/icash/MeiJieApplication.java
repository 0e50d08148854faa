package com.obsavia.icash;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.obsavia.icash.network.ApiService;
import com.obsavia.icash.network.InterceptedApiFactory;
import com.obsavia.icash.util.ActivityTracker;
import com.obsavia.icash.util.ImageLoaderHelper;
import com.obsavia.library.rxbus.annotation.accept.ExecutorConfig;
import com.obsavia.library.util.MetaDataUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.Schedulers;

public class MeiJieApplication extends MultiDexApplication {
  private static LocalBroadcastManager localBroadcastManager;
  private static Context appContext;
  /**
   * Shared with the event bus through BusExecutorProvider.
   */
  Executor executor = Executors.newCachedThreadPool();
  /**
   * Bound to the main looper, so posted work runs on the UI thread.
   */
  Handler mainHandler = new Handler(Looper.getMainLooper());
  private ApiService apiService;
  private Scheduler scheduler;

  public static LocalBroadcastManager getLocalBroadcastManager() {
    // appContext is set in onCreate, so this must not be called before then.
    if (localBroadcastManager == null) localBroadcastManager = LocalBroadcastManager.getInstance(appContext);
    return localBroadcastManager;
  }

  static {
    // Registered once per process, before any Rx code runs; RxJavaPlugins rejects a second
    // registration.
    RxJavaPlugins.getInstance().registerErrorHandler(new PrintingErrorHandler());
  }

  public void sendExitBroadcast() {
    Intent exitIntent = new Intent();
    // Receivers must match both this action and the DEFAULT category; the broadcast stays inside
    // this process.
    exitIntent.setAction("package.exit");
    exitIntent.addCategory("android.intent.category.DEFAULT");
    getLocalBroadcastManager().sendBroadcast(exitIntent);
    System.gc();
  }

  /**
   * 退出应用：关闭所有监听退出广播的页面
   */
  public void exitApp() {
    sendExitBroadcast();
  }

  /**
   * 打开登录页
   */
  public void startLogin() {
    Intent intent = new Intent(this, com.obsavia.icash.ui.activitys.LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  public void setApiService(ApiService apiService) {
    this.apiService = apiService;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Must run here, before onCreate touches classes stored in secondary dex files.
    MultiDex.install(this);
  }

  public ApiService getApiService() {
    // Created on first use unless setApiService supplied one earlier.
    if (apiService == null) apiService = InterceptedApiFactory.create();
    return apiService;
  }

  public Scheduler getScheduler() {
    if (scheduler == null) {
      scheduler = Schedulers.io();
    }
    return scheduler;
  }

  @Override public void onCreate() {
    super.onCreate();
    // Assigned first because the metadata lookup below and getLocalBroadcastManager depend on it.
    appContext = getApplicationContext();
    TCAgent.LOG_ON = false;
    TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID",
        MetaDataUtils.getString(appContext, "TD_CHANNEL_ID"));
    TCAgent.setReportUncaughtExceptions(true);
    ActivityTracker.register(this);
    ImageLoaderHelper.getInstance().init(this);
    ExecutorConfig.getInstance().setExecutorProvider(new BusExecutorProvider(this));
    JPushInterface.setDebugMode(false);
    JPushInterface.init(this);
  }

  @Override
  public void onLowMemory() {
    // Ends the whole process instead of freeing memory.
    android.os.Process.killProcess(android.os.Process.myPid());
    super.onLowMemory();

  }
}
