/*
 * Base for panels that sit inside a ConstraintLayout: it holds the parent layout and the panel
 * view. Subclasses decide how the panel is shown, hidden and laid out again for portrait or
 * landscape.
 */
package com.dalveza.blswlm.live;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 应用隐藏的抽象类
 */
public abstract class ILayoutManage {

    protected ConstraintLayout rootView;//父控件
    protected View targetView;//子view

    /**
     * Either view may be null; each subclass method here does nothing unless both are set.
     */
    public ILayoutManage(ConstraintLayout rootView, View targetView) {
        this.rootView = rootView;
        this.targetView = targetView;
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    //显示或隐藏
    public abstract void showOrHideView(boolean isPortrait);

    //显示
    public abstract void showView(boolean isPortrait);

    //隐藏
    public abstract void hideView();

    //切换横竖屏布局
    public abstract void switchPortraitView(boolean isPortrait);

    //竖屏布局
    public abstract void showPortraitView();

    //横屏布局
    public abstract void showLandscapeView();

}
