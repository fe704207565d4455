/*
 * Lets the user pick photos of both sides of an identity card and keeps their local paths, which
 * the presenter reads back through the two getters when recognition starts. Taps on the two image
 * views open a single-image picker tagged with request code 100 or 200, and onActivityResult
 * routes the chosen image by that code. A successful recognition opens the confirmation screen
 * with code 300. When that screen comes back with RESULT_OK, this screen closes too, so the flow
 * ends together.
 */
package com.dalveza.blswlm.ui.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityAuthenticationEditBinding;
import com.dalveza.blswlm.entity.UserAuthInfo;
import com.dalveza.blswlm.mvp.auth.AuthenticationEditCovenant;
import com.dalveza.blswlm.mvp.auth.AuthenticationEditPresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.LocalMediaUtil;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.List;

public class AuthenticationEditActivity extends BaseMvpActivity<ActivityAuthenticationEditBinding, AuthenticationEditPresenter> implements AuthenticationEditCovenant.MvpView, View.OnClickListener {
    /**
     * Local path of the front-side image. It is null until a picture has been chosen, and the
     * presenter gets it through getPositivePath.
     */
    private String ivIdcardPositivePath;
    private String ivIdcardNegativePath;

    @Override
    protected AuthenticationEditPresenter createPresenter() {
        return new AuthenticationEditPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        // Drops a click that comes too soon after the previous one, so a double tap cannot open
        // two pickers or submit twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivIdcardPositive:
                chooseIdCard(100);
                break;
            case R.id.ivIdcardNegative:
                chooseIdCard(200);
                break;
            case R.id.rtvSubmit:
                mvpPresenter.discern();
                break;
            default:
                break;
        }
    }

    private void chooseIdCard(int requestCode) {
        MediaSelectUtil.selectSingleImage(mContext, requestCode, true, 214, 135);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 300 is the confirmation screen returning OK after saving, so this screen closes as
        // well. It is checked before any picker data is read because that result carries none.
        if (requestCode == 300) {
            finish();
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        // Only the first selected item is used. An empty selection leaves the stored paths and the
        // shown images as they were.
        if (selectList.size() > 0) {
            String path = LocalMediaUtil.getPath(selectList.get(0));
            if (requestCode == 100) {
                ivIdcardPositivePath = path;
                GlideUtil.loadImageView(mContext, path, viewBinding.ivIdcardPositive, R.mipmap.ic_idcard_example_positive, R.mipmap.ic_idcard_example_positive);
            } else {
                ivIdcardNegativePath = path;
                GlideUtil.loadImageView(mContext, path, viewBinding.ivIdcardNegative, R.mipmap.ic_idcard_example_negative, R.mipmap.ic_idcard_example_negative);
            }
        }
    }

    @Override
    public void onDiscernSuccess(UserAuthInfo userAuthInfo) {
        Intent intent = new Intent(mContext, AuthenticationSureActivity.class);
        intent.putExtra("userAuthInfo", userAuthInfo);
        // Code 300 ties this launch to the finish branch in onActivityResult.
        startActivityForResult(intent, 300);
    }

    @Override
    public void onDiscernFailure(int code, String mag) {
        showToast(mag);
    }

    @Override
    public String getPositivePath() {
        return ivIdcardPositivePath;
    }

    @Override
    public String getNegativePath() {
        return ivIdcardNegativePath;
    }
}
