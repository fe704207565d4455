/*
 * Shows a preview of one live or recorded course, fetched by the id passed in the intent, and
 * drives what the user can do with it. beforeSetView must accept the id before initView wires
 * listeners and asks the presenter for details. A successful load stores the course in a field,
 * which showCourseInfo and onClick both read. showCourseInfo picks the status badge, counter and
 * bottom button from the course type, review state, run status and whether the current user owns
 * the course, and onClick follows the same decision tree to open the live room, a playback screen
 * or a reservation request. Reservation results and matching CourseUpdateEvent posts refresh the
 * screen.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityCourseLivePreviewBinding;
import com.dalveza.blswlm.dialog.LookLiveReserveUserPopup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.event.CourseUpdateEvent;
import com.dalveza.blswlm.mvp.course.CourseLivePreviewCovenant;
import com.dalveza.blswlm.mvp.course.CourseLivePreviewPresenter;
import com.dalveza.blswlm.ui.activity.live.LiveStartActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.utils.CourseUtil;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.AppBarStateChangeListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 直播课预览界面
 */
public class CourseLivePreviewActivity extends BaseMvpActivity<ActivityCourseLivePreviewBinding, CourseLivePreviewPresenter> implements CourseLivePreviewCovenant.MvpView, View.OnClickListener {
    /**
     * Read from the "id" intent extra in beforeSetView and passed to the manage screen, the
     * reserved-user popup and detail navigation through getCourseId; a blank value closes the
     * screen before any request is made.
     */
    private String id;//直播课程id
    /**
     * Stays null until the first successful detail load; the reservation callbacks change this
     * object in place and then re-render from it instead of fetching again.
     */
    private CourseEntity course;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Returning false after finish stops setup when the id is missing or only whitespace, so
        // initView and the first detail request never run with a blank id.
        id = getIntent().getStringExtra("id");
        if (StringUtils.isTrimEmpty(id)) {
            showToast("参数异常");
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (AppBarLayout appBarLayout, int verticalOffset) -> {
            // Example: an offset of -150 with a total scroll range of 300 gives alpha 0.5, so the
            // title bar fades from transparent when expanded to colorPrimary's own alpha when
            // fully collapsed.
            float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            titleBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary), alpha));
        });
        // A second listener on the same app bar that reacts to whole states rather than offsets;
        // the title text appears only when fully collapsed, so it never shows over the expanded
        // header.
        viewBinding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state != State.COLLAPSED) {
                    //隐藏title
                    titleBar.setTitleMainText("");
                } else {
                    //展示title
                    titleBar.setTitleMainText("云课堂");
                }
            }
        });
        viewBinding.rtvCourseManage.setOnClickListener(this);
        viewBinding.tvSubscribeLook.setOnClickListener(this);
        viewBinding.rtvLiveStatus.setOnClickListener(this);
        viewBinding.rtvBottomAction.setOnClickListener(this);

        viewBinding.loadingLayout.setOnReloadListener((View view, int code) -> {
            //-800：无数据，不重新加载
            if (code == -800) {
                return;
            }
            // Any code other than -800 clears the status badge and shows the loading state before
            // asking again, the same sequence used for the first load below and for a matching
            // update event.
            viewBinding.rtvLiveStatus.setText("");
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetails();
        });
        viewBinding.rtvLiveStatus.setText("");
        viewBinding.loadingLayout.showLoadingStatus();
        // First detail request; the result arrives in onGetDetailsSuccess or onGetDetailsFailure.
        mvpPresenter.getDetails();
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeat taps so one press doesn't open two screens or send two reservation
        // requests.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rtvCourseManage://管理课程
                startActivity(new Intent(mContext, CourseLiveManageActivity.class).putExtra("id", getCourseId()));
                break;
            case R.id.tvSubscribeLook://查看已预约用户列表
                new XPopup.Builder(mContext).asCustom(new LookLiveReserveUserPopup(mvpPresenter, this, getCourseId())).show();
                break;
            // The status badge and the bottom button share one branch, so tapping either does the
            // same thing; the branch mirrors showCourseInfo so the action matches the label that
            // was drawn.
            case R.id.rtvLiveStatus:
            case R.id.rtvBottomAction://底部操作按钮
                // Course is null before details arrive or when the first load failed, so taps are
                // ignored then.
                if (course == null) {
                    return;
                }
                if (course.getType() == 3) {
                    // A recorded course goes straight to course details, whatever its review
                    // state.
                    CourseUtil.gotoCourseDetails(mContext, getCourseId());
                } else {
                    if (course.getIsChecked() == 2) {//已通过
                        if (course.getUserId().equals(getUserId_2())) {//我的课程
                            // For the owner, both the not-started and live states open the live
                            // room with the classroom id, but only when
                            // MmkvLoginScopeUtil.isRyConnect reports true; otherwise a toast is
                            // shown. An ended course without playback does nothing on tap.
                            if (course.getRunStatus() == 0) {//预约中
                                //进入直播间
                                if (MmkvLoginScopeUtil.isRyConnect()) {
                                    LiveStartActivity.start(mContext, course.getClassRoomId());
                                } else {
                                    showToast("进入失败，请稍后重试");
                                }
                            } else if (course.getRunStatus() > 0) {//直播中
                                //进入直播间
                                if (MmkvLoginScopeUtil.isRyConnect()) {
                                    LiveStartActivity.start(mContext, course.getClassRoomId());
                                } else {
                                    showToast("进入失败，请稍后重试");
                                }
                            } else if (course.isPlayBack()) {//结束

                                //进入回放预览页
                                startActivity(new Intent(mContext, CourseLiveBackActivity.class).putExtra("id", getCourseId()));
                            }
                        } else {//别人的
                            viewBinding.llCourseManagePanel.setVisibility(View.GONE);
                            // For a non-owner before the start, the tap toggles the reservation
                            // through the presenter, and the result comes back through
                            // onReserveAddSuccess or onReserveCancelSuccess. A live course opens
                            // the room without the connection check, and an ended course with
                            // playback opens a web page built from the H5 host plus the classroom
                            // id.
                            if (course.getRunStatus() == 0) {//预约中
                                if (course.isReserveRecord()) {//已预约，点击取消
                                    mvpPresenter.reserveCancel();
                                } else {//未预约
                                    mvpPresenter.reserveAdd();
                                }
                            } else if (course.getRunStatus() > 0) {//直播中
                                //进入直播间
                                LiveStartActivity.start(mContext, course.getClassRoomId());
                            } else if (course.isPlayBack()) {//结束
                                //进入回放预览页
                                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", BaseConstants.getAppH5Host() + "/pages/cloud_course/cloud_course_video?id=" + course.getClassRoomId()));
                            }
                        }
                    } else if (course.getIsChecked() == 1) {//审核未通过
                        // Rejected and pending courses only show a toast; no screen opens.
                        showToast("审核未通过");
                    } else {//审核中
                        showToast("审核中");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the red, green and blue channels and scales only alpha; fraction is expected in 0 to
     * 1. Example: alpha 255 with fraction 0.5 gives 127, since the cast drops the .5 of 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected CourseLivePreviewPresenter createPresenter() {
        return new CourseLivePreviewPresenter(this);
    }

    @Override
    public void onGetDetailsSuccess(CourseEntity course) {
        // Stored before rendering because showCourseInfo and onClick both read this field.
        this.course = course;
        viewBinding.loadingLayout.showSuccessStatus();
        showCourseInfo();
    }

    /**
     * Rebuilds every view from the course field, so it can be rerun after local changes; it must
     * only run once course is non-null.
     */
    private void showCourseInfo() {
        GlideUtil.loadImageViewCrop(mContext,
                course.getCoverUrl(),
                viewBinding.ivHeadBg,
                R.drawable.shape_app_gradient3,
                R.drawable.shape_app_gradient3);
        GlideUtil.loadImageViewCircleCrop(mContext,
                course.getAvatar(),
                viewBinding.ivUserAvatar,
                R.mipmap.ic_temp_user,
                R.mipmap.ic_temp_user);
        viewBinding.tvPublishUser.setText(course.getNickName());
        viewBinding.tvPublishDept.setText(course.getDepartmentName());
        viewBinding.tvPublishUnit.setText(course.getCompanyName());
        viewBinding.tvCourseName.setText(course.getName());
        viewBinding.tvCourseTime.setText(course.getTimeFriendly());
        viewBinding.tvCourseCategory.setText(course.getCourseTypeListText());
        viewBinding.tvCourseIntroduce.setText(course.getDesc());
        // Both panels are hidden first so a re-render after a state change doesn't keep them from
        // an earlier state; the branches below turn on only what applies.
        viewBinding.tvSubscribeLook.setVisibility(View.GONE);
        viewBinding.llCourseManagePanel.setVisibility(View.GONE);
        if (course.getType() == 3) {//录播
            viewBinding.llCourseManagePanel.setVisibility(View.GONE);
            viewBinding.tvSubscribeLook.setVisibility(View.GONE);
            viewBinding.llCourseTimePanel.setVisibility(View.GONE);
            viewBinding.rtvBottomAction.setVisibility(View.VISIBLE);
            viewBinding.rtvBottomAction.setText("查看录播");
            viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_0090d7_selector);
            viewBinding.tvSubscribePre.setText("已观看：");
            // Recorded courses hide the time row and always show a view count with a bottom button
            // for watching the recording.
            viewBinding.tvSubscribeCount.setText(String.format("%d人", course.getViewCount()));
            //录播
            viewBinding.rtvLiveStatus.setText("录播");
            viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_video).init();
        } else {
            if (course.getIsChecked() == 2) {//已通过
                // Only the not-started state shows the reservation count and the link to the
                // reserved-user list; the live and ended states show the view count.
                if (course.getRunStatus() == 0) {//预约中
                    //预约数量
                    viewBinding.tvSubscribeLook.setVisibility(View.VISIBLE);
                    //正在预约中
                    viewBinding.rtvLiveStatus.setText("预约中");
                    viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_reserver).init();
                    viewBinding.tvSubscribePre.setText("已预约：");
                    viewBinding.tvSubscribeCount.setText(String.format("%d人", course.getReserveRecordCount()));
                } else if (course.getRunStatus() > 0) {//直播中
                    //正在直播
                    viewBinding.rtvLiveStatus.setText("直播中");
                    viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_ing).init();
                    viewBinding.tvSubscribePre.setText("已观看：");
                    viewBinding.tvSubscribeCount.setText(String.format("%d人", course.getViewCount()));
                } else {//已结束
                    //已结束
                    viewBinding.rtvLiveStatus.setText("已结束");
                    viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_back).init();
                    viewBinding.tvSubscribePre.setText("已观看：");
                    viewBinding.tvSubscribeCount.setText(String.format("%d人", course.getViewCount()));
                }
                //【自己】： course.user_id == my.user_id && is_check == 2
                // 【直播开始前】：游客 预约执行操作，预约提示； 讲师 直接进入直播
                // 【直播进行中】：游客、讲师，直接进入
                viewBinding.rtvBottomAction.setVisibility(View.VISIBLE);
                // The owner gets an enter button and the manage panel before and during the live;
                // a non-owner gets reserve, cancel or join. After the end, either side sees a
                // playback button only if playback exists, otherwise the button is hidden.
                if (course.getUserId().equals(getUserId_2())) {//我的课程
                    if (course.getRunStatus() == 0) {//预约中
                        viewBinding.rtvBottomAction.setText("立即进入");
                        viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_51d2be_selector);
                        //显示管理模块
                        viewBinding.llCourseManagePanel.setVisibility(View.VISIBLE);
                    } else if (course.getRunStatus() > 0) {//直播中
                        //显示管理模块
                        viewBinding.llCourseManagePanel.setVisibility(View.VISIBLE);
                        viewBinding.rtvBottomAction.setText("立即进入");
                        viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_0090d7_selector);
                    } else {//直播结束
                        if (course.isPlayBack()) {//有回放
                            viewBinding.rtvBottomAction.setText("查看回放");
                            viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_fd6161_selector);
                        } else {//无回放
                            viewBinding.rtvBottomAction.setVisibility(View.GONE);
                        }
                    }
                } else {//别人的
                    viewBinding.rtvBottomAction.setVisibility(View.VISIBLE);
                    if (course.getRunStatus() == 0) {//预约中
                        // The label follows the reservation flag, so after a toggle the re-render
                        // flips between the cancel and reserve texts.
                        if (course.isReserveRecord()) {
                            viewBinding.rtvBottomAction.setText("取消预约");
                        } else {
                            viewBinding.rtvBottomAction.setText("立即预约");
                        }
                        viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_51d2be_selector);
                    } else if (course.getRunStatus() > 0) {//直播中
                        viewBinding.rtvBottomAction.setText("立即加入");
                        viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_0090d7_selector);
                    } else {//直播结束
                        if (course.isPlayBack()) {//有回放
                            viewBinding.rtvBottomAction.setText("查看回放");
                            viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_fd6161_selector);
                        } else {//无回放
                            viewBinding.rtvBottomAction.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (course.getIsChecked() == 1) {//审核未通过
                //审核未通过
                viewBinding.rtvBottomAction.setVisibility(View.GONE);
                // A rejected course hides the bottom action and the manage panel and forces the
                // counter to 0.
                viewBinding.rtvLiveStatus.setText("审核未通过");
                viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_reserver).init();
                viewBinding.tvSubscribePre.setText("已预约：");
                viewBinding.tvSubscribeCount.setText(String.format("%d人", 0));
                viewBinding.llCourseManagePanel.setVisibility(View.GONE);
            } else {//审核中
                //审核中
                viewBinding.rtvBottomAction.setVisibility(View.GONE);
                viewBinding.rtvLiveStatus.setText("审核中");
                viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_reserver).init();
                viewBinding.tvSubscribePre.setText("已预约：");
                viewBinding.tvSubscribeCount.setText(String.format("%d人", 0));
                // A pending course shows the manage panel to its owner when run status is 0 or
                // higher, which covers both the not-started and live values.
                if (course.getUserId().equals(getUserId_2())) {//我的课程
                    if (course.getRunStatus() >= 0) {//预约中
                        //显示管理模块
                        viewBinding.llCourseManagePanel.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onGetDetailsFailure(int code, String msg) {
        //-800：无数据
        if (code == -800) {
            // An empty result replaces the badge text and shows the empty state, whose reload is
            // ignored by the listener above; other codes show the error state, whose reload sends
            // the request again.
            viewBinding.rtvLiveStatus.setText("暂无课程信息");
            viewBinding.loadingLayout.showEmptyStatus(code, msg);
        } else {
            viewBinding.loadingLayout.showErrorStatus(code, msg);
        }
        // The bottom action is hidden on every failure.
        viewBinding.rtvBottomAction.setVisibility(View.GONE);
    }

    @Override
    public void onReserveAddSuccess() {
        // Updates the local copy instead of refetching: the flag is set and the count goes up by
        // one, for example 4 to 5, and the re-render turns the button into a cancel button.
        course.setReserveRecord(true);
        course.setReserveRecordCount(course.getReserveRecordCount() + 1);
        showCourseInfo();
    }

    @Override
    public void onReserveCancelSuccess() {
        course.setReserveRecord(false);
        // Clears the flag and lowers the count by one, for example 5 to 4, then re-renders so the
        // button reads reserve again.
        course.setReserveRecordCount(course.getReserveRecordCount() - 1);
        showCourseInfo();
    }

    @Override
    public String getCourseId() {
        // Implements the view contract's id getter by returning the id taken from the intent.
        return id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this screen into event bus delivery, which lets onCourseUpdateEvent below receive
        // CourseUpdateEvent posts.
        return true;
    }

    @Subscribe
    public void onCourseUpdateEvent(CourseUpdateEvent event) {
        if (event != null) {
            // Events with a blank id or one for another course are ignored; a match runs the same
            // clear, loading and request sequence as the first load.
            if (StringUtils.isTrimEmpty(event.getCourseId())
                    || !event.getCourseId().equals(getCourseId())) {
                return;
            }
            viewBinding.rtvLiveStatus.setText("");
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetails();
        }
    }
}
