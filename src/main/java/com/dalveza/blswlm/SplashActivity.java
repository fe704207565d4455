/*
 * Launch screen that drops duplicate launches and draws full screen under the status bar. It
 * resets the session's login flags and seeds a default area the first time. After a delay it
 * either shows the protocol popup or goes straight on. Agreeing stores the flag and runs
 * App.appInit. nestPage then initialises the video SDK, and on success or failure the user goes to
 * the main or login screen, after which the splash finishes.
 */
package com.dalveza.blswlm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ainemo.sdk.otf.NemoSDKInitCallBack;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dalveza.blswlm.dialog.ProtocolDescriptionPopup;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.login.LoginActivity;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemScopeUtil;

import es.dmoral.toasty.Toasty;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends AppCompatActivity implements CancelAdapt {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //判断该页面是从合法路径进来的，非法跳过
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        //判断该页面是从合法路径进来的，非法跳过
        if (!this.isTaskRoot()) {
            if (getIntent().getAction() != null) {
                finish();
                return;
            }
        }

        StatusBarUtil.fitsNotchScreen(this, true);

        // 一行代码搞定全面屏
        StatusBarUtil.setFullScreen(this, true);

        setContentView(R.layout.activity_splash);

        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Keeps the default left, right and bottom insets but sets the top inset to 0, so content
        // draws under the status bar; requestApplyInsets below triggers a fresh insets pass.
        decorView.setOnApplyWindowInsetsListener((v,insets) -> {
            WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    0,
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());
        });
        ViewCompat.requestApplyInsets(decorView);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        // 只保留最新的 Activity
        ActivityUtils.finishAllActivitiesExceptNewest();
        // Both flags start false each launch and are set again only once the connections succeed.
        MmkvLoginScopeUtil.setIsXyLogin(false);
        MmkvLoginScopeUtil.setRyConnect(false);
        //默认地区
        if (StringUtils.isTrimEmpty(SystemScopeUtil.getAreaId())) {
            // Runs only while the stored area id is blank, and it stores an id, so later launches
            // skip it. The constant needs at least four ';' groups: "name,code" three times, then
            // "lng,lat". For "A,1;B,2;C,3;120.1,30.2" the province is A/1 and the district C/3,
            // with lng 120.1 and lat 30.2. Fewer parts throw an index error, and non-numeric
            // coordinates throw NumberFormatException.
            String[] locations = BaseConstants.getDefaultAreaCode().split(";");
            String[] province = locations[0].split(",");
            String[] city = locations[1].split(",");
            String[] district = locations[2].split(",");
            String[] lngLat = locations[3].split(",");
            SystemScopeUtil.setProvinceName(province[0]);
            SystemScopeUtil.setProvinceCode(province[1]);
            SystemScopeUtil.setCityName(city[0]);
            SystemScopeUtil.setCityCode(city[1]);
            SystemScopeUtil.setDistrictName(district[0]);
            SystemScopeUtil.setDistrictCode(district[1]);
            SystemScopeUtil.setAreaId("5f574915b191a62dc8701b7f");
            SystemScopeUtil.setLng(Double.parseDouble(lngLat[0]));
            SystemScopeUtil.setLat(Double.parseDouble(lngLat[1]));
        }
        // Agreed users wait 2000 ms before moving on; others see the popup after 1000 ms.
        if (SystemScopeUtil.isProtocolAgree()) {
            ThreadUtils.getMainHandler().postDelayed(this::nestPage, 2000);
        } else {
            ThreadUtils.getMainHandler().postDelayed(this::showProtocolAgree, 1000);
        }
    }

    private void showProtocolAgree() {
        // onSure stores agreement before calling appInit, so App.onCreate runs appInit itself on
        // later starts; onCancel exits the app.
        ProtocolDescriptionPopup editNamePopup = new ProtocolDescriptionPopup(this, new ProtocolDescriptionPopup.PopupActionListener() {
            @Override
            public void onSure() {
                SystemScopeUtil.setProtocolAgree(true);
                App.getInstance().appInit();
                nestPage();
            }

            @Override
            public void onCancel() {
                AppUtils.exitApp();
            }
        });

        // Back and outside taps are disabled, so the popup closes only through its own buttons.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(editNamePopup)
                .show();
    }

    private void nestPage() {
        // Success and failure both call gotoPage, so an SDK failure never blocks navigation;
        // failure also shows a toast.
        App.getInstance().initXySDK(new NemoSDKInitCallBack() {
            @Override
            public void nemoSdkInitSuccess() {
                gotoPage();
            }

            @Override
            public void nemoSdkInitFail(String s, String s1) {
                gotoPage();
                Toasty.normal(SplashActivity.this, "小鱼初始化失败").show();
            }
        });
    }

    private void gotoPage() {
        // Picks the screen from the stored login state, then finishes so Back does not return to
        // the splash.
        if (MmkvLoginScopeUtil.isLogin()) {
            ActivityUtils.startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            ActivityUtils.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) clears every pending post on the shared main handler,
        // including a delayed nestPage or showProtocolAgree, so neither runs after this activity
        // is gone.
        if (ThreadUtils.getMainHandler() != null) {
            ThreadUtils.getMainHandler().removeCallbacksAndMessages(null);
        }
    }
}
