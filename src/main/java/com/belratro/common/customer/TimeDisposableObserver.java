package com.belratro.common.customer;

import io.reactivex.observers.DisposableObserver;

/**
 * For interval timers: only onNext needs writing, and dispose() stops the timer.
 */
public abstract class TimeDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
