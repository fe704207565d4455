/*
 * Shows the signed-in user's avatar, name, phone and self-introduction from the login-scoped MMKV
 * store, and lets the user change the avatar, name or introduction. A tap opens an image picker or
 * an editor screen for a result. onActivityResult passes the returned value to the presenter. Its
 * success callbacks write the value into the held UserInfo, save that object back to the store,
 * redraw the matching view and post a UserInfoChangeEvent so other screens can reload. The cached
 * userInfo is loaded before the layout is set, and initView and the click handlers read it
 * directly.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityProfileBinding;
import com.dalveza.blswlm.event.AuthSuccessEvent;
import com.dalveza.blswlm.event.UserInfoChangeEvent;
import com.dalveza.blswlm.mvp.mine.ProfileCovenant;
import com.dalveza.blswlm.mvp.mine.ProfilePresenter;
import com.dalveza.blswlm.ui.activity.auth.AuthenticationEditActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileActivity extends BaseMvpActivity<ActivityProfileBinding, ProfilePresenter> implements ProfileCovenant.MvpView, View.OnClickListener {

    /**
     * Cached copy of the stored user. The upload callbacks change one field on it and then save
     * the whole object, so its other fields must match the store when an edit succeeds.
     */
    private UserInfo userInfo;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Loaded before initView runs, because initView and the click handlers read fields from
        // it.
        userInfo = MmkvLoginScopeUtil.getUserInfo();
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("个人信息");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        GlideUtil.loadImageViewCircleCrop(mContext, userInfo.getAvatar(), viewBinding.ivUserAvatar, R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        viewBinding.tvNickName.setText(userInfo.getRealname());
        viewBinding.tvUserPhone.setText(userInfo.getMobile());
        viewBinding.retIntroduce.setText(userInfo.getSelfIntroduction());

    }

    /**
     * Reloads the cached user after authentication finishes, so a later tap on the auth-state view
     * sees the new name. The displayed fields are not redrawn here.
     */
    @Subscribe
    public void onAuthSuccessEvent(AuthSuccessEvent authSuccessEvent) {
        userInfo = MmkvLoginScopeUtil.getUserInfo();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is required for onAuthSuccessEvent to receive events.
        return true;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that NoDoubleClickUtils reports as a repeat, so one quick double tap cannot
        // open two pickers or editors.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.tvAuthState) {
            // The auth editor opens only while the name is null, empty or whitespace, as judged by
            // isTrimEmpty. Once a name is set, the tap does nothing.
            if (StringUtils.isTrimEmpty(userInfo.getInfo().getName())) {
                startActivity(AuthenticationEditActivity.class);
            }
        } else if (v.getId() == R.id.ivUserAvatar) {
            // The picker's result comes back to onActivityResult with request code 100, which
            // routes it to the avatar upload.
            MediaSelectUtil.selectSingleImage(mContext, 100, true, 1, 1);
        } else if (v.getId() == R.id.tvNickName) {
            // Passes the current name as the "text" extra so the editor starts filled in. Request
            // code 200 routes the edited name back.
            startActivityForResult(new Intent(mContext, SetNicknameActivity.class)
                    .putExtra("text", userInfo.getRealname()), 200);
        } else if (v.getId() == R.id.retIntroduce) {
            startActivityForResult(new Intent(mContext, SetIntroduceActivity.class)
                    .putExtra("text", userInfo.getSelfIntroduction()), 201);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker or editor left without confirming returns a different result code and changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                List<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
                // An empty selection starts no upload. When several items are returned, only the
                // first is uploaded.
                if (medias.size() > 0) {
                    mvpPresenter.uploadAvatar(medias.get(0));
                }
            } else if (requestCode == 200) {
                // The editor screens send the trimmed, non-blank value back under the same "text"
                // key they received.
                String text = data.getStringExtra("text");
                mvpPresenter.uploadNickName(text);
            } else if (requestCode == 201) {
                String text = data.getStringExtra("text");
                mvpPresenter.uploadIntroduce(text);
            }
        }
    }

    @Override
    public void onUploadAvatarSuccess(String url) {
        // The URL is saved to the store before the event is posted, so listeners that reload from
        // the store see the new avatar.
        userInfo.setAvatar(url);
        MmkvLoginScopeUtil.setUserInfo(userInfo);
        GlideUtil.loadImageViewCircleCrop(mContext, userInfo.getAvatar(), viewBinding.ivUserAvatar, R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    @Override
    public void onUploadNickNameSuccess(String nickName) {
        userInfo.setRealname(nickName);
        MmkvLoginScopeUtil.setUserInfo(userInfo);
        viewBinding.tvNickName.setText(userInfo.getRealname());
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    @Override
    public void onUploadIntroduceSuccess(String introduce) {
        userInfo.setSelfIntroduction(introduce);
        MmkvLoginScopeUtil.setUserInfo(userInfo);
        viewBinding.retIntroduce.setText(userInfo.getSelfIntroduction());
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }
}
