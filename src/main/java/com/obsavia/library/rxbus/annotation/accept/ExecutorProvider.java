package com.obsavia.library.rxbus.annotation.accept;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Where @Accept methods run: the Executor for background delivery, the Handler for the main thread.
 */
public interface ExecutorProvider {
    Executor getExecutor();

    Handler getMainHandler();
}
