package com.obsavia.library.rxbus.annotation.accept;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-argument method that receives the bus events of its argument's type.
 * mainThread() chooses the main-thread Handler or the Executor of the ExecutorProvider.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Accept {
    boolean mainThread() default true;
}
