package com.obsavia.icash;

import rx.plugins.RxJavaErrorHandler;

final class PrintingErrorHandler extends RxJavaErrorHandler {
  @Override public void handleError(Throwable e) {
    // Only prints; the error is neither rethrown nor reported further.
    e.printStackTrace();
  }
}
