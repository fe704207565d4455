/*
 * Hosts the logged-in home screen. On start it initialises the JC call SDK and connects RongIM
 * with the stored token. A RadioGroup listener maps each checked button to a tab index, and
 * showTab keeps one fragment per index in the container. A MsgReadEvent sets a flag that the next
 * onResume turns into a single RefreshMsg. onActivityResult takes the scan result from the Mine
 * tab and, after the user confirms, sends it as a web-login request.
 */
package com.dalveza.blswlm.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityMainBinding;
import com.dalveza.blswlm.event.MsgReadEvent;
import com.dalveza.blswlm.event.RefreshMsg;
import com.dalveza.blswlm.jc.JCWrapper.JCManager;
import com.dalveza.blswlm.mvp.web.WebViewCovenant;
import com.dalveza.blswlm.ui.fragment.tab.TabCircleFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabCodeFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabCourseFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabHomeFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabMineFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabNoticeFragment;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页：底部标签切换各个Tab。标签页只在第一次选中时创建，之后用 show/hide 切换（各Tab在
 * onHiddenChanged 里刷新）。
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Slot i holds the fragment tagged "tab" + i. The six slots match indices 0 to 5 from tabIndex
     * and createTab.
     */
    private final Fragment[] tabs = new Fragment[6];
    /**
     * Starts at -1 so that the first showTab call always runs, even for index 0.
     */
    private int current = -1;
    /** 消息页打开过某类通知：回到首页时消息页重新拉取（RefreshMsg） */
    private boolean msgRead;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 登录后的首页：手表通话SDK登录，接听手表来电
        JCManager.getInstance().initialize(this);
        // 融云IM：登录只保存了token，在这里连接（App的连接监听记下连接状态，主播开播时要已连接）
        RongIMClient.connect(MmkvLoginScopeUtil.getRyToken(), 0, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
        // Registered before the first showTab, so later taps go through the same path as the
        // initial tab.
        viewBinding.rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(tabIndex(checkedId)));
        // If no button is checked, the id is -1 and tabIndex falls back to 0, the home tab.
        showTab(tabIndex(viewBinding.rgTab.getCheckedRadioButtonId()));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe
    public void onMsgReadEvent(MsgReadEvent event) {
        // Only a flag is set here. The refresh waits until this screen is resumed.
        msgRead = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before posting, so several MsgReadEvents between resumes produce
        // just one RefreshMsg.
        if (msgRead) {
            msgRead = false;
            EventBus.getDefault().post(new RefreshMsg());
        }
    }

    private int tabIndex(int checkedId) {
        // Ids that match no button, including -1, map to 0.
        if (checkedId == R.id.rbTabCourse) {
            return 1;
        } else if (checkedId == R.id.rbTabCircle) {
            return 2;
        } else if (checkedId == R.id.rbTabCode) {
            return 3;
        } else if (checkedId == R.id.rbTabNotice) {
            return 4;
        } else if (checkedId == R.id.rbTabMine) {
            return 5;
        }
        return 0;
    }

    /**
     * 我的-扫一扫（requestCode 100）：扫到的网页登录码交给网页登录确认（扫码登录）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan is taken only for request 100 with RESULT_OK and non-null data; otherwise it is
        // null.
        HmsScan scan = requestCode == 100 && resultCode == RESULT_OK && data != null ? data.getParcelableExtra(ScanUtil.RESULT) : null;
        // A cancelled scan or a blank code does nothing.
        if (scan == null || StringUtils.isTrimEmpty(scan.getOriginalValue())) {
            return;
        }
        // The request is sent only after the user confirms. The scanned text goes out as the
        // signed websocketUserId parameter and is tied to this Activity's lifecycle.
        new XPopup.Builder(mContext).asConfirm("扫码登录", "确定登录网页端？", "取消", "确定", () -> AppClient.getAppRetrofit()
                .create(WebViewCovenant.MvpStores.class)
                .webPcLogin(ParamsMap.create().putParam("websocketUserId", scan.getOriginalValue()).sign())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        showToast("登录成功");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showToast(msg);
                    }
                }), null, false).show();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new TabCourseFragment();
            case 2:
                return new TabCircleFragment();
            case 3:
                return new TabCodeFragment();
            case 4:
                return new TabNoticeFragment();
            case 5:
                return new TabMineFragment();
            default:
                return new TabHomeFragment();
        }
    }

    private void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // After the Activity is recreated, the FragmentManager restores the tagged fragments
            // but the array starts out empty. Looking them up by tag here stops a second copy of a
            // tab from being added.
            if (tabs[i] == null) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            // Every other existing tab is hidden rather than removed, so it keeps its state.
            if (i != index && tabs[i] != null) {
                ft.hide(tabs[i]);
            }
        }
        // A tab is created only the first time it is selected. Later it is just shown again.
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            ft.add(R.id.flContainer, tabs[index], "tab" + index);
        } else {
            ft.show(tabs[index]);
        }
        // Unlike commit, this does not throw when state is already saved, but the change may be
        // lost in that case.
        ft.commitAllowingStateLoss();
        current = index;
    }
}
