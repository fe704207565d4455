/*
 * Shows an incoming-call screen that can appear over the lock screen and turn the display on. It
 * reads the call index, number and display name from its launching intent, closes at once if the
 * number is blank, and otherwise starts the presenter. Through the contract's view callbacks it
 * shows the caller, starts ringing and vibration, fills in the caller's name and avatar from a
 * UserInfo, and wires the two buttons. Decline passes false to NemoSDK.answerCall; accept opens
 * VideoActivity with every extra copied from this intent, then finishes. Ringing stops in
 * onDestroy.
 */
package com.dalveza.wujiangenergy.call.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ainemo.sdk.otf.NemoSDK;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityAnswerCallStartBinding;
import com.dalveza.blswlm.manager.SoundPoolVibratorManager;
import com.dalveza.wujiangenergy.call.mvp.AnswerCallStartCovenant;
import com.dalveza.wujiangenergy.call.mvp.AnswerCallStartPresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

public class AnswerCallActivity extends BaseMvpActivity<ActivityAnswerCallStartBinding, AnswerCallStartPresenter> implements AnswerCallStartCovenant.MvpView, View.OnClickListener {

    private SoundPoolVibratorManager soundPoolVibratorManager;

    private int callIndex;
    private String callNumber;
    private String displayName;

    /**
     * The context argument only names the component; ActivityUtils does the launch, so NEW_TASK is
     * added. The "username" extra carries displayName at first, and onGetCallUser may later
     * overwrite it with the real name.
     */
    public static void start(Activity context, int callIndex, String callNumber, String displayName) {
        Intent intent = new Intent(context, AnswerCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("username", displayName);
        intent.putExtra("callIndex", callIndex);
        intent.putExtra("callNumber", callNumber);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Suppresses the enter animation; finish() suppresses the exit one the same way.
        overridePendingTransition(0, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = this.getWindow();
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // hide status bar
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // show above lockscreen
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // turn on the screen and keep it on
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A missing index reads as 0. The extras are read before the view is built, so initView
        // can check them.
        callIndex = getIntent().getIntExtra("callIndex", 0);
        callNumber = getIntent().getStringExtra("callNumber");
        displayName = getIntent().getStringExtra("username");
        return super.beforeSetView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A null, empty or whitespace-only number closes the screen before the presenter starts,
        // so no ringing ever begins.
        if (StringUtils.isTrimEmpty(callNumber)) {
            showToast("通话异常");
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        mvpPresenter.start();
    }

    @Override
    protected AnswerCallStartPresenter createPresenter() {
        return new AnswerCallStartPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPoolVibratorManager != null) {
            soundPoolVibratorManager.stopCallVibratorOrSoundPlay();
            soundPoolVibratorManager = null;
        }
    }

    @Override
    public void onGetCallUser(UserInfo user) {
        if (user != null) {
            // These extras go into this activity's own intent, so they reach VideoActivity when
            // accept copies all extras.
            getIntent().putExtra("avatar", user.getAvatar());
            getIntent().putExtra("userId", user.getId());
            getIntent().putExtra("username", user.getRealname());

            if (!StringUtils.isTrimEmpty(user.getRealname())) {
                viewBinding.tvCallerName.setText(user.getRealname());
            }
            if (!StringUtils.isTrimEmpty(user.getAvatar())) {
                GlideUtil.loadImageView(mContext, user.getAvatar(), viewBinding.nivCallerAvatar, R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void showCallStartView() {
        // Falls back to the number, e.g. displayName null and callNumber "1001" shows "1001".
        viewBinding.tvCallerName.setText(StringUtils.isTrimEmpty(displayName) ? callNumber : displayName);
        viewBinding.tvCallerState.setText("来电");
        // The existing manager is reused, so a repeated call restarts ringing without creating a
        // second one.
        if (soundPoolVibratorManager == null) {
            soundPoolVibratorManager = new SoundPoolVibratorManager(this);
        }
        soundPoolVibratorManager.startCallVibratorAndSoundPlay();
    }

    @Override
    public void enableHangupView() {
        // Until this runs the buttons have no listener, so taps do nothing.
        viewBinding.ivCallIncomingHangup.setOnClickListener(this);
        viewBinding.ivCallIncomingAnswer.setOnClickListener(this);
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }

    @Override
    public String getCallNumber() {
        return callNumber;
    }

    @Override
    public int getCallIndex() {
        return callIndex;
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.ivCallIncomingHangup) {
            // Both buttons are disabled so a second tap cannot send another answer or open the
            // video screen. The activity stays open here.
            viewBinding.ivCallIncomingHangup.setEnabled(false);
            viewBinding.ivCallIncomingAnswer.setEnabled(false);
            NemoSDK.getInstance().answerCall(getCallIndex(), false);
        } else if (id == R.id.ivCallIncomingAnswer) {
            Intent intent = new Intent(mContext, VideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intoType", 0);
            // Copies every extra of this intent, including callIndex, callNumber, username and any
            // avatar or userId. A same-named key from this intent would replace intoType.
            intent.putExtras(getIntent());
            ActivityUtils.startActivity(intent);
            // Finishing runs onDestroy, which stops the ringing.
            finish();
        }
    }
}
