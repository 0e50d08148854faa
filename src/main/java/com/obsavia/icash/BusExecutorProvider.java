package com.obsavia.icash;

import android.os.Handler;

import com.obsavia.library.rxbus.annotation.accept.ExecutorProvider;

import java.util.concurrent.Executor;

/**
 * Default Executor and main-thread Handler for the bus
 */
class BusExecutorProvider implements ExecutorProvider {
  /**
   * Bus work shares the application's thread pool and main-thread handler, not separate ones.
   */
  final MeiJieApplication application;

  BusExecutorProvider(MeiJieApplication application) {
    this.application = application;
  }

  @Override public Executor getExecutor() {
    return application.executor;
  }

  @Override public Handler getMainHandler() {
    return application.mainHandler;
  }
}
