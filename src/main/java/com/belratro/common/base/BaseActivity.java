package com.belratro.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.R;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.RUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity counterpart of BaseFragment. Subclasses must give a concrete binding class as the first
 * type argument of their direct superclass, because the layout name is derived from that class
 * name (ActivityLoginBinding -> activity_login).
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends RxAppCompatActivity implements BaseView {
    protected BaseActivity mContext;
    protected LoadingPopupView mSVProgressHUD;
    protected VB viewBinding;
    /**
     * The layout's view with id titleBar, or null when the layout has none.
     */
    public TitleBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before the content view is set, so window features can still be requested. False
        // means the screen cannot work (e.g. a missing extra) and it is closed.
        if (!beforeSetView(savedInstanceState)) {
            finish();
            return;
        }
        // 根据ViewBinding类名推导布局名称
        String simpleName = ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getSimpleName();
        String layoutByName = RUtils.camelToUnderline(simpleName.endsWith("Binding")
                ? simpleName.substring(0, simpleName.lastIndexOf("Binding")) : simpleName);
        viewBinding = DataBindingUtil.setContentView(this, RUtils.getLayoutId(this, layoutByName));
        titleBar = findViewById(R.id.titleBar);
        if (titleBar != null) {
            // The left text goes back; setTitleBar may replace this.
            titleBar.setOnLeftTextClickListener(v -> finish());
        }
        // Same order as BaseFragment; EventBus comes last so subscribers see initialized views.
        setTitleBar(savedInstanceState);
        initView(savedInstanceState);
        afterSetView(savedInstanceState);
        if (isRegisterEventBus())
            EventBus.getDefault().register(this);
    }

    /**
     * 初始化视图之前调用，返回false时关闭页面
     */
    protected boolean beforeSetView(Bundle savedInstanceState) {
        return true;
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

    @Override
    protected void onDestroy() {
        if (mSVProgressHUD != null) {
            if (mSVProgressHUD.isShow()) {
                mSVProgressHUD.dismiss();
            }
            mSVProgressHUD = null;
        }
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showToast(int strId) {
        showToast(getString(strId));
    }

    @Override
    public void showToast(String str) {
        if (isFinish() || StringUtils.isTrimEmpty(str))
            return;
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    //region  public show hide loading
    @Override
    public void showLoading() {
        showLoading(getStringSource(R.string.string_loading));
    }

    @Override
    public void showLoading(int msg) {
        showLoading(getStringSource(msg));
    }

    @Override
    public void showLoading(String msg) {
        if (mSVProgressHUD != null) {
            if (mSVProgressHUD.isShow()) {
                mSVProgressHUD.dismiss();
            }
            mSVProgressHUD = null;
        }
        // A new popup replaces any current one; isCancelRequestOnClickBack decides whether back or
        // an outside touch closes it.
        mSVProgressHUD = new
                XPopup.Builder(this)
                .dismissOnBackPressed(isCancelRequestOnClickBack())
                .dismissOnTouchOutside(isCancelRequestOnClickBack())
                .isDestroyOnDismiss(true)
                .hasShadowBg(false).asLoading(StringUtils.isTrimEmpty(msg) ? "正在加载中" : msg);
        mSVProgressHUD.show();
    }

    @Override
    public void hide() {
        if (mSVProgressHUD != null) {
            if (mSVProgressHUD.isShow()) {
                mSVProgressHUD.delayDismiss(300);
            }
            mSVProgressHUD = null;
        }
    }
    //endregion

    @Override
    public void removeCallBack(ApiCallback callback) {
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }

    @Override
    public String getStringSource(int id) {
        return getString(id);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public boolean isLogin() {
        return MmkvLoginScopeUtil.isLogin();
    }

    @Override
    public String getUserToken() {
        return MmkvLoginScopeUtil.getToken();
    }

    @Override
    public String getUserId_2() {
        return MmkvLoginScopeUtil.getUID();
    }

    /**
     * 判断是不是已经销毁
     */
    @Override
    public boolean isFinish() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Opens the login screen the same way ApiCallback does when the session has expired.
     */
    @Override
    public void gotoLogin() {
        Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
        intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<? extends Activity> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityAnimBottom(Class<? extends Activity> clz) {
        startActivityAnimBottom(clz, null);
    }

    /**
     * Opens the screen sliding up from the bottom.
     */
    public void startActivityAnimBottom(Class<? extends Activity> clz, Bundle bundle) {
        startActivity(clz, bundle);
        overridePendingTransition(R.anim.slid_up, 0);
    }

    /**
     * Back closes a cancellable loading popup first.
     */
    @Override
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
        return super.onKeyDown(keyCode, event);
    }
}
