package com.belratro.common.customer;

import io.reactivex.observers.DefaultObserver;

/**
 * Only onNext needs writing; errors and completion are ignored.
 */
public abstract class SimpleDefaultObserver<T> extends DefaultObserver<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
