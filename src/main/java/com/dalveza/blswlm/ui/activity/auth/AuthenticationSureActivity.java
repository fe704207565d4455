/*
 * Lets the user confirm or correct the name and ID number recognized on the previous screen, then
 * runs a three-step chain: upload the details, capture a live face image, and save the
 * authentication. The recognized UserAuthInfo arrives as the "userAuthInfo" extra and only
 * prefills the two fields. The presenter reads the edited values back through getCardUserName and
 * getCardNumber. Each step starts from the previous step's success callback, and the face capture
 * reports back through request code 200. After saving, the cached user name is updated, an
 * AuthSuccessEvent is posted and RESULT_OK is returned to the caller.
 */
package com.dalveza.blswlm.ui.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.databinding.ActivityAuthenticationSureBinding;
import com.dalveza.blswlm.dialog.AuthSubmitTipPopup;
import com.dalveza.blswlm.entity.UserAuthInfo;
import com.dalveza.blswlm.event.AuthSuccessEvent;
import com.dalveza.blswlm.mvp.auth.AuthenticationSureCovenant;
import com.dalveza.blswlm.mvp.auth.AuthenticationSurePresenter;
import com.dalveza.blswlm.ui.activity.face.FaceLivingActivity;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationSureActivity extends BaseMvpActivity<ActivityAuthenticationSureBinding, AuthenticationSurePresenter> implements AuthenticationSureCovenant.MvpView {
    private UserAuthInfo userAuthInfo;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing extra shows a toast and returns false, since the fields below are filled from
        // this object.
        userAuthInfo = (UserAuthInfo) getIntent().getSerializableExtra("userAuthInfo");
        if (userAuthInfo == null) {
            showToast("数据异常");
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 应用上下文、License ID、assets目录下License文件名
        FaceSDKManager.getInstance().initialize(getApplicationContext(), "YOUR_FACE_LICENSE_ID", "idl-license.faceexample-face-android-1", new IInitCallback() {
            @Override
            public void initSuccess() {
                LogUtils.e("MainActivity-initSuccess", "initSuccess");
            }

            @Override
            public void initFailure(int errCode, String errMsg) {
                LogUtils.e("MainActivity-initFailure", errCode, errMsg);
            }
        });
        viewBinding.etRealName.setText(userAuthInfo.getFullName());
        viewBinding.etIdCard.setText(userAuthInfo.getIdentityNumber());
        viewBinding.rtvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Blank checks use the trimmed values, so input made only of spaces is rejected
                // before any request is made.
                if (StringUtils.isTrimEmpty(getCardUserName())) {
                    showToast("请输入姓名");
                    return;
                }
                if (StringUtils.isTrimEmpty(getCardNumber())) {
                    showToast("请输入身份证号");
                    return;
                }
                // Nothing is uploaded until the user confirms in the tip popup, whose callback
                // calls uploadInfo.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
                        .asCustom(new AuthSubmitTipPopup(mContext, () -> mvpPresenter.uploadInfo()))
                        .show();
            }
        });
    }

    @Override
    protected AuthenticationSurePresenter createPresenter() {
        return new AuthenticationSurePresenter(this);
    }

    @Override
    public void onUploadInfoSuccess() {
        // Request code 200 is matched in onActivityResult to pick up the captured face image.
        ActivityUtils.startActivityForResult(mContext, new Intent(mContext, FaceLivingActivity.class), 200);
    }

    @Override
    public void onUploadInfoFailure(int code, String mag) {
        showToast(mag);
    }

    @Override
    public void onSaveAuthSuccess() {
        UserInfo userInfo = MmkvLoginScopeUtil.getUserInfo();
        // Stores the name as it was edited in the field, which may differ from the recognized one.
        userInfo.getInfo().setName(getCardUserName());
        MmkvLoginScopeUtil.setUserInfo(userInfo);
        EventBus.getDefault().post(new AuthSuccessEvent());
        // RESULT_OK makes the calling edit screen finish as well.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onSaveAuthFailure(int code, String mag) {
        showToast(mag);
    }

    @Override
    public String getCardUserName() {
        return viewBinding.etRealName.getText().toString().trim();
    }

    @Override
    public String getCardNumber() {
        return viewBinding.etIdCard.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 200: {
                // Anything other than a non-blank "path" extra counts as a failed detection, and
                // nothing is saved.
                if (data != null && !StringUtils.isTrimEmpty(data.getStringExtra("path"))) {
                    String faceImg = data.getStringExtra("path");
                    mvpPresenter.saveAuth(faceImg);
                } else {
                    showToast("人脸检测失败");
                }
                break;
            }
        }
    }
}
