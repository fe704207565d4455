package com.belratro.common.base;

/**
 * For streams that do not emit a BaseModel (timers, permission results, plain lists): every item
 * goes to onSuccess as it is, and the callback stays registered until the stream completes or
 * fails, so a timer keeps ticking.
 */
public abstract class SingleCallback<T> extends ApiCallback<T> {

    public SingleCallback(BaseView view) {
        super(view);
    }

    @Override
    public void onNext(T t) {
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            onSuccess(t);
        }
    }
}
