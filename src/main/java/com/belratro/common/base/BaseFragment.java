/*
 * Base fragment that inflates a data-binding layout chosen from its binding class name, runs a
 * fixed setup sequence and keeps at most one loading popup. onCreateView caches the host as a
 * BaseActivity and builds the view. onViewCreated runs the title, view and after-view hooks in
 * that order and can register with the default EventBus. onDestroy dismisses the popup, undoes the
 * registration and clears the cached host. Toasts, navigation and login queries are forwarded to
 * that host, and several forwarders return silently once it is null.
 */
package com.belratro.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.belratro.common.R;
import com.belratro.common.utils.RUtils;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<VB extends ViewDataBinding> extends RxFragment {
    protected BaseActivity mContext;
    /**
     * The current loading popup; showLoading, hide, onKeyDown and onDestroy replace or clear it,
     * so only one reference is held at a time.
     */
    protected LoadingPopupView mSVProgressHUD;
    private View mRootView;
    protected VB viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Precondition: the host activity must extend BaseActivity, otherwise this cast throws
        // ClassCastException.
        mContext = (BaseActivity) getActivity();
        beforeSetView(savedInstanceState);
        // A root view kept from an earlier onCreateView call is detached from its old parent
        // before a new one is inflated.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // 根据ViewBinding类名推导布局名称
        String simpleName = ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getSimpleName();
        // A trailing "Binding" is stripped before the camel-to-underline conversion, so
        // "FragmentHomeBinding" becomes "FragmentHome"; a name without that suffix is passed on
        // unchanged.
        String layoutByName = RUtils.camelToUnderline(simpleName.endsWith("Binding")
                ? simpleName.substring(0, simpleName.lastIndexOf("Binding")) : simpleName);
        int layoutId = RUtils.getLayoutId(mContext, layoutByName);
        // Inflated with no parent and not attached; the root returned here is added to the
        // container by the fragment framework.
        viewBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        mRootView = viewBinding.getRoot();
        return mRootView;
    }

    public BaseActivity getMyActivity() {
        return ((BaseActivity) getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run after the view exists, so initView can rely on the title bar and
        // afterSetView on initialized views. EventBus registration comes last, and the
        // isRegistered check prevents a second registration, which EventBus rejects with an
        // exception, when the view is recreated while the fragment lives on.
        setTitleBar(savedInstanceState);
        initView(savedInstanceState);
        afterSetView(savedInstanceState);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * 初始化视图之前调用
     */
    protected void beforeSetView(Bundle savedInstanceState) {

    }

    /**
     * 判断是否需要注册EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 设置自定义标题 请使用自定义TitleBar
     */
    protected void setTitleBar(Bundle savedInstanceState) {
    }

    /**
     * 初始化视图
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 初始化视图之后
     */
    protected void afterSetView(Bundle savedInstanceState) {

    }

    protected View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // A visible popup is dismissed before the fragment goes away, and the reference is dropped
        // either way.
        if (mSVProgressHUD != null) {
            if (mSVProgressHUD.isShow()) {
                mSVProgressHUD.dismiss();
            }
            mSVProgressHUD = null;
        }
        // Mirrors the registration in onViewCreated; the isRegistered check makes this a no-op
        // when registration never happened.
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cleared after super, so forwarders such as showToast and startActivity see null and
        // return.
        mContext = null;
        mRootView = null;
    }

    /**
     * show the custom message
     */
    public void showToast(int strId) {
        showToast(getResources().getString(strId));
    }

    /**
     * show the custom message
     */
    public void showToast(String str) {
        if (mContext == null)
            return;
        mContext.showToast(str);
    }
    //region  public show hide loading
    //=======================================public show hide loading=====================================

    public void showLoading() {
        showLoading(getStringSource(R.string.string_loading));
    }

    public void showLoading(int msg) {
        showLoading(getStringSource(msg));
    }

    public void showLoading(String msg) {
        // Any existing popup is dismissed and discarded, so the new popup with the current message
        // always replaces it.
        if (mSVProgressHUD != null) {
            if (mSVProgressHUD.isShow()) {
                mSVProgressHUD.dismiss();
            }
            mSVProgressHUD = null;
        }
        // Back presses and outside touches dismiss it only when isCancelRequestOnClickBack returns
        // true; a null, empty or whitespace-only message falls back to the built-in loading text.
        mSVProgressHUD = new
                XPopup.Builder(mContext)
                .dismissOnBackPressed(isCancelRequestOnClickBack())
                .dismissOnTouchOutside(isCancelRequestOnClickBack())
                .isDestroyOnDismiss(true)
                .hasShadowBg(false).asLoading(StringUtils.isTrimEmpty(msg) ? "正在加载中" : msg);
        mSVProgressHUD.show();
    }

    public void hide() {
        if (mSVProgressHUD != null) {
            if (mSVProgressHUD.isShow()) {
                // The popup closes after a 300 ms delay, but the reference is dropped at once, so
                // a showLoading call inside that window builds a second popup while this one is
                // still closing.
                mSVProgressHUD.delayDismiss(300);
            }
            mSVProgressHUD = null;
        }
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * Unlike the toast and navigation forwarders, these three dereference mContext without a null
     * check, so they need a cached host.
     */
    public boolean isLogin() {
        return mContext.isLogin();
    }

    public String getUserToken() {
        return mContext.getUserToken();
    }

    public String getUserId_2() {
        return mContext.getUserId_2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 判断是不是已经销毁
     */
    public boolean isFinish() {
        // True when no host is cached or the host is finishing; from API 17 on, a destroyed
        // activity or a destroyed framework fragment manager also counts.
        boolean isFinish = this.mContext == null || mContext.isFinishing();
        //判断当前api版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
            return isFinish;
        } else {
            //在4.2及4.2以上版本中，判断Activity是否销毁调用的方法
            return isFinish || mContext.isDestroyed() || this.mContext.getFragmentManager().isDestroyed();
        }
    }

    public void finish() {
        if (mContext == null)
            return;
        mContext.finish();
    }

    public void removeCallBack(ApiCallback callback) {
    }

    public String getStringSource(int id) {
        // Fragment.getString requires the fragment to be attached to a context.
        return getString(id);
    }

    public void gotoLogin() {
        if (getMyActivity() != null) {
            getMyActivity().gotoLogin();
        }
    }

    public void startActivity(Class<? extends Activity> clz) {
        if (mContext == null)
            return;
        mContext.startActivity(clz, null);
    }

    public void startActivity(Class<? extends Activity> clz, Bundle bundle) {
        if (mContext == null)
            return;
        mContext.startActivity(clz, bundle);
    }

    public void startActivityAnimBottom(Class<? extends Activity> clz) {
        if (mContext == null)
            return;
        mContext.startActivityAnimBottom(clz);
    }

    public void startActivityAnimBottom(Class<? extends Activity> clz, Bundle bundle) {
        if (mContext == null)
            return;
        mContext.startActivityAnimBottom(clz, bundle);
    }
    //endregion


    public boolean isCancelRequestOnClickBack() {
        return false;
    }

    /**
     * Not an override, so it runs only when a caller forwards key events here. It returns true,
     * consuming the event, only for a back key-down while cancelling is enabled and a popup is
     * showing; the popup is then dismissed and cleared. Every other key or state returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isCancelRequestOnClickBack()) {
                if (mSVProgressHUD != null && mSVProgressHUD.isShow()) {
                    mSVProgressHUD.dismiss();
                    mSVProgressHUD = null;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setArguments(Bundle args) {
        // Fragment.setArguments throws IllegalStateException once the fragment is added and its
        // state is saved; that exception is printed and swallowed, leaving the earlier arguments
        // in place.
        try {
            super.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
