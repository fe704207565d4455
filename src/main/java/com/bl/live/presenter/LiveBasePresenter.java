/*
 * Base for presenters; keeps the Context given at construction for subclasses.
 */
package com.bl.live.presenter;

import android.content.Context;

class LiveBasePresenter {

    protected Context mContext;

    public LiveBasePresenter(Context context) {
        this.mContext = context;
    }

}
