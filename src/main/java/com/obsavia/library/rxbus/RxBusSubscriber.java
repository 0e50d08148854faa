/*
 * Every subscription of one target is held in one CompositeSubscription, so a single unsubscribe
 * ends them all; the ExecutorProvider is read again for each event, so setting it later changes
 * where events run.
 */
package com.obsavia.library.rxbus;

import com.obsavia.library.rxbus.annotation.accept.Accept;
import com.obsavia.library.rxbus.annotation.accept.ExecutorConfig;
import com.obsavia.library.rxbus.annotation.accept.ExecutorProvider;

import java.lang.reflect.Method;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Subscribes a target's @Accept methods to the bus, each to the events of its argument's type,
 * and calls them where the ExecutorConfig's provider says.
 */
public class RxBusSubscriber {

    private final Object target;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public RxBusSubscriber(Object target) {
        this.target = target;
    }

    public void subscribe(final Method method) {
        method.setAccessible(true);
        // The method must carry @Accept and take a parameter, or this line or the next throws;
        // ofType also passes subclasses of the parameter type.
        final boolean mainThread = method.getAnnotation(Accept.class).mainThread();
        subscriptions.add(RxBus.getDefault().toObservable(method.getParameterTypes()[0])
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        deliver(method, event, mainThread);
                    }
                }));
    }

    public void unsubscribe() {
        // Once the composite is unsubscribed, a later subscribe call is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    private void deliver(final Method method, final Object event, boolean mainThread) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(target, event);
                } catch (Exception e) {
                    // A failing method is logged and swallowed, so the subscription keeps
                    // delivering later events.
                    e.printStackTrace();
                }
            }
        };
        ExecutorProvider provider = ExecutorConfig.getInstance().getExecutorProvider();
        // With no provider set, the method runs on the posting thread whatever mainThread says.
        if (provider == null) call.run();
        else if (mainThread) provider.getMainHandler().post(call);
        else provider.getExecutor().execute(call);
    }
}
