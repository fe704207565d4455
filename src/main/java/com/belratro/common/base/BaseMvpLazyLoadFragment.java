/*
 * Calls lazyLoad from setUserVisibleHint, the visibility callback that pagers send to fragments,
 * and creates the presenter first when none exists.
 */
package com.belratro.common.base;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpLazyLoadFragment<VB extends ViewDataBinding,P extends BasePresenter> extends BaseMvpFragment<VB,P> {
    protected boolean isVisible;
    protected boolean isPrepared;
    /**
     * 是否已被加载过一次
     */
    protected boolean mHasLoadedOnce;

    /**
     * 此方法必须重写
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each call with true runs onVisible and so lazyLoad again, and each call with false runs
        // onInvisible. The hint can arrive before onViewCreated, which is why onVisible creates
        // the presenter itself.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 显示时加载数据
     */
    protected void onVisible() {
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
        lazyLoad();
    }

    protected void onInvisible() {

    }
}
