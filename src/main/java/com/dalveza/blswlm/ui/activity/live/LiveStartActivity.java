/*
 * Turns a course id from the launch intent into a live screen. Once camera, microphone and storage
 * permissions are held, the presenter loads the course details, reading the id back through
 * getCourseId. The result then picks either the host screen or the observer screen. If permissions
 * are refused, confirm dialogs either ask again, send the user to the system permission page, or
 * close the screen. Opening and closing run with no transition animation, and the screen finishes
 * itself after any outcome of the details request.
 */
package com.dalveza.blswlm.ui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.databinding.ActivityLiveStartBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.mvp.live.LiveStartCovenant;
import com.dalveza.blswlm.mvp.live.LiveStartPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseMvpActivity;

import java.util.List;

/**
 * 描述：选择加入或推流
 */
public class LiveStartActivity extends BaseMvpActivity<ActivityLiveStartBinding, LiveStartPresenter>
        implements LiveStartCovenant.MvpView {
    /**
     * Set once in beforeSetView from the "courseId" extra and handed to the presenter through
     * getCourseId.
     */
    private String courseId;

    /**
     * The two zeros passed to ActivityUtils are the enter and exit animation resources, so the
     * launch is not animated.
     */
    public static void start(Context context, String courseId) {
        ActivityUtils.startActivity(new Intent(context, LiveStartActivity.class)
                .putExtra("courseId", courseId), 0, 0);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Clears the opening transition here too, before any view is set.
        overridePendingTransition(0, 0);
        courseId = getIntent().getStringExtra("courseId");
        // A missing, empty or whitespace-only id shows a toast and returns false to the base class
        // instead of going on to load details.
        if (StringUtils.isTrimEmpty(courseId)) {
            showToast("参数异常");
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the permissions are already held, the request is skipped and details load at once.
        // Otherwise checkPermission runs and loads them only on a full grant.
        if (XXPermissions.isGranted(mContext, Permission.CAMERA, Permission.RECORD_AUDIO,
                Permission.READ_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
            mvpPresenter.getDetails();
        } else {
            checkPermission();
        }
    }

    /**
     * The retry dialog and onActivityResult can both call this again, so the request may run
     * several times until everything is granted or the screen finishes.
     */
    private void checkPermission() {
        XXPermissions.with(mContext)
                .permission(new String[]{Permission.CAMERA, Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE})
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant is left to onDenied, which is called for the rest.
                        if (allGranted) {
                            mvpPresenter.getDetails();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // While the system can still show its own prompt, confirming runs the
                        // request again and cancelling closes the screen.
                        if (!doNotAskAgain) {
                            new XPopup.Builder(mContext)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .isDestroyOnDismiss(true)
                                    .maxWidth(SizeUtils.dp2px(300))
                                    .asConfirm("权限申请",
                                            "为了能够有更好的体验，我们需要您授权相机、录音、存储等权限！",
                                            "取消", "确定", () -> {
                                        checkPermission();
                                    }, () -> {
                                        finish();
                                    }, false)
                                    .show();
                        } else {
                            // After a permanent refusal the system prompt no longer appears, so
                            // confirming opens the app's permission settings page for the same
                            // three permissions.
                            new XPopup.Builder(mContext)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .isDestroyOnDismiss(true)
                                    .maxWidth(SizeUtils.dp2px(300))
                                    .asConfirm("权限申请",
                                            "为了能够有更好的体验，我们需要您授权相机、录音、存储等权限！",
                                            "取消", "去授权", () -> {
                                        XXPermissions.startPermissionActivity(mContext,
                                                new String[]{Permission.CAMERA, Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE});
                                    }, () -> {
                                        finish();
                                    }, false)
                                    .show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with request code 1025, permissions are checked again. Details load if the
        // user granted them outside the app, and the dialogs appear again if not.
        if (requestCode == 1025) {
            checkPermission();
        }
    }

    @Override
    protected LiveStartPresenter createPresenter() {
        return new LiveStartPresenter(this);
    }

    /**
     * Drops the closing transition, to match the unanimated start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onGetDetailsSuccess(CourseEntity entity) {
        // A course whose userId equals getUserId_2() opens LiveHomeActivity, and any other course
        // opens LiveObserverActivity. Both receive the whole entity under "course".
        if (entity.getUserId().equals(getUserId_2())) {
            startActivity(new Intent(mContext, LiveHomeActivity.class)
                    .putExtra("course", entity));
        } else {
            startActivity(new Intent(mContext, LiveObserverActivity.class)
                    .putExtra("course", entity));
        }
        // This screen only routes, so it leaves the back stack once the target is started.
        finish();
    }

    @Override
    public void onGetDetailsFailure(int code, String msg) {
        showToast(msg);
        // A failed load leaves nothing to route to, so the message is shown and the screen closes.
        finish();
    }

    @Override
    public String getCourseId() {
        return courseId;
    }
}
