/*
 * Shows the About screen: the installed version and app name, links to the intro page, the user
 * agreement and the privacy policy, a version check, and a dialog that opens a live session from
 * typed text. initView wires every tap and then asks the presenter for version info. The presenter
 * answers through onGetVersionSuccess, which marks a newer build in the layout. createPresenter
 * supplies the presenter that mvpPresenter refers to.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dalveza.blswlm.databinding.ActivityAboutUsBinding;
import com.dalveza.blswlm.entity.UpdateInfo;
import com.dalveza.blswlm.mvp.mine.AboutUsCovenant;
import com.dalveza.blswlm.mvp.mine.AboutUsPresenter;
import com.dalveza.blswlm.ui.activity.live.LiveStartActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.belratro.common.Api;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

public class AboutUsActivity extends BaseMvpActivity<ActivityAboutUsBinding, AboutUsPresenter> implements AboutUsCovenant.MvpView {


    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("关于我们");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The version name gets a "V" prefix, e.g. "1.2.0" is shown as "V1.2.0".
        viewBinding.tvVersion.setText("V" + AppUtils.getAppVersionName());
        // The format puts the app name in front of the fixed intro suffix.
        viewBinding.tvIntro.setText(String.format("%s简介", AppUtils.getAppName()));
        viewBinding.tvIntro.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", Api.ABOUT_US));
            }
        });
        viewBinding.tvAppName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asInputConfirm("进入会议", "测试进入会议", "", "classRoomId", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Empty or null input launches nothing.
                                if (ObjectUtils.isNotEmpty(text)) {
                                    LiveStartActivity.start(mContext, text);
                                }
                            }
                        }).show();
            }
        });
        viewBinding.tvUerScheme.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the user agreement page in PolicyActivity together with its title.
                PolicyActivity.start(mContext, "https://h5.app.example/user-agreement.html", "用户协议");
            }
        });
        viewBinding.tvUerPrivate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Same as above, but for the privacy policy page and its title.
                PolicyActivity.start(mContext, "https://h5.app.example/privacy-agreement.html", "隐私政策");
            }
        });
        viewBinding.clCheckVersion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The manual check goes through checkAppVersion, separate from the getVersion call
                // made when the screen opens.
                mvpPresenter.checkAppVersion();
            }
        });
        // A view holds one click listener, so this second listener on tvAppName replaces the
        // earlier one, and a tap opens this dialog with its input prefilled.
        viewBinding.tvAppName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asInputConfirm("进入直播", "classRoomId", "635b381f1a880b585b68411f", "请输入", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // As in the earlier dialog, only non-empty text is passed to
                                // LiveStartActivity.start.
                                if (ObjectUtils.isNotEmpty(text)) {
                                    LiveStartActivity.start(mContext, text);
                                }
                            }
                        }).show();
            }
        });
        // Called last, after the views and listeners are ready, so the result callback can update
        // the layout.
        mvpPresenter.getVersion();
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void onGetVersionSuccess(UpdateInfo updateInfo) {
        // Only a strictly higher remote version code changes the layout. For example, remote 12
        // against installed 10 shows the badge with the remote version name and the "new version"
        // title. An equal or lower code leaves the title and the badge as the layout defines them.
        if (updateInfo.getVersioNo() > AppUtils.getAppVersionCode()) {
            viewBinding.rtvNewVersion.setVisibility(View.VISIBLE);
            viewBinding.tvVersionTitle.setText("检测到新版本");
            viewBinding.rtvNewVersion.setText(updateInfo.getVersioName());
        }
    }
}
