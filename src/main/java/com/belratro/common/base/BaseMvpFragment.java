/*
 * Adds a presenter to the base fragment. createPresenter is called when the view is created or its
 * state restored, and only if no presenter exists yet. Request cancellation is added to the
 * back-key path, and the presenter is detached after the base teardown in onDestroy.
 */
package com.belratro.common.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpFragment<VB extends ViewDataBinding,P extends BasePresenter> extends BaseFragment<VB> {
    protected P mvpPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before super.onViewCreated so the setup hooks run by the base class can already
        // use the presenter.
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getMvpPresenter() {
        return mvpPresenter;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isCancelRequestOnClickBack()) {
                // The presenter's requests are cancelled first; super.onKeyDown then dismisses the
                // popup and consumes the event.
                if (mSVProgressHUD != null   && mSVProgressHUD.isShow()) {
                    mvpPresenter.cleanAllRequest();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void removeCallBack(ApiCallback callback) {
        if(mvpPresenter != null){
            mvpPresenter.removeCallBack(callback);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; detachView then cancels pending requests and drops the view
        // and service references.
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
            mvpPresenter = null;
        }
    }
}
