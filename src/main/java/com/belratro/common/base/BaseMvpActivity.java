package com.belratro.common.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB> {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate runs the hooks, so every hook can use the presenter.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getMvpPresenter() {
        return mvpPresenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isCancelRequestOnClickBack()) {
                if (mSVProgressHUD != null && mSVProgressHUD.isShow()) {
                    // Cancels tracked requests. super.onKeyDown then dismisses the popup.
                    mvpPresenter.cleanAllRequest();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void removeCallBack(ApiCallback callback) {
        if (mvpPresenter != null) {
            mvpPresenter.removeCallBack(callback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels remaining requests and drops the presenter's view reference.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
            mvpPresenter = null;
        }
    }
}
