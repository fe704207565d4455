/*
 * Shows one cloud-meeting course, loaded by the id passed in the launching intent, and drives its
 * single bottom action button from two facts: whether the signed-in user created the course, and
 * the course's runStatus (0 reserved, above 0 live, below 0 ended). The presenter's getDetails
 * call reports back through onGetDetailsSuccess or onGetDetailsFailure. showCourseInfo renders the
 * stored course and may start a one-second polling loop in MyHandler. That loop calls getDetails
 * again once the start or end time passes, as do reload taps and matching CourseUpdateEvent posts.
 * Reservation results update the local course and re-render it without a fresh fetch.
 */
package com.dalveza.blswlm.ui.activity.meeting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityParentsMeetingPreviewBinding;
import com.dalveza.blswlm.dialog.LookLiveReserveUserPopup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.event.CourseUpdateEvent;
import com.dalveza.blswlm.mvp.meeting.ParentsMeetingPreviewCovenant;
import com.dalveza.blswlm.mvp.meeting.ParentsMeetingPreviewPresenter;
import com.dalveza.blswlm.ui.activity.course.CourseLiveBackActivity;
import com.dalveza.blswlm.ui.activity.live.LiveStartActivity;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.AppBarStateChangeListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;

public class ParentsMeetingPreviewActivity extends BaseMvpActivity<ActivityParentsMeetingPreviewBinding, ParentsMeetingPreviewPresenter> implements ParentsMeetingPreviewCovenant.MvpView, View.OnClickListener {

    /**
     * Intent extra "id"; the presenter and the reservation popup read it through getCourseId.
     */
    private String id;
    /**
     * Last course returned by getDetails, or null before the first success; onClick,
     * showCourseInfo and MyHandler all read it.
     */
    private CourseEntity course;

    /**
     * Created during construction, so the no-argument Handler binds to the main thread's Looper;
     * message 0 polls until startTime, message 1 until endTime.
     */
    private MyHandler handler = new MyHandler();

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        id =getIntent().getStringExtra("id");
        // Returning false stops setup after the toast and finish, so initView never runs without
        // an id.
        if (StringUtils.isTrimEmpty(id)) {
            showToast("参数异常");
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        viewBinding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Turns scroll into a 0 to 1 fraction: verticalOffset -150 with totalScrollRange 300
            // gives 0.5, which fades the primary colour in as the bar collapses.
            float offset = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            titleBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary), offset));
        });

        // A second listener on the same bar shows the title text only when fully collapsed and
        // blanks it in every other state.
        viewBinding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state != State.COLLAPSED) {
                    titleBar.setTitleMainText("");
                } else {
                    titleBar.setTitleMainText("云会议");
                }
            }
        });

        viewBinding.rtvCourseManage.setOnClickListener(this);
        viewBinding.tvSubscribeLook.setOnClickListener(this);
        viewBinding.rtvBottomAction.setOnClickListener(this);

        // Code -800 is the one onGetDetailsFailure shows as the empty state, so a reload for it
        // does nothing; any other code clears pending polls and fetches again.
        viewBinding.loadingLayout.setOnReloadListener((v, code) -> {
            if (code==-800) {
                return;
            }
            // Removes pending poll messages so an old timer cannot fire another getDetails while
            // this one is in flight.
            handler.removeCallbacksAndMessages(null);
            viewBinding.rtvLiveStatus.setText("查询中");
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetails();
        });

        viewBinding.rtvLiveStatus.setText("查询中");
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDetails();

    }

    @Override
    public void onClick(View v) {
        // Drops a tap that NoDoubleClickUtils treats as a repeat of the previous one.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.rtvCourseManage:
                startActivity(new Intent(mContext, ParentsMeetingManageActivity.class)
                        .putExtra("id", getCourseId()));
                break;
            case R.id.tvSubscribeLook:
                new XPopup.Builder(mContext)
                        .asCustom(new LookLiveReserveUserPopup(mvpPresenter,this,getCourseId()))
                        .show();
                break;
            // Branches the same way showCourseInfo chose the button label, so the label and the
            // action stay in step.
            case R.id.rtvBottomAction:
                // 创建人
                if(course.getUserId().equals(getUserId_2())){
                    if (course.getRunStatus() == 0) {
                        showToast("等待开始");
                    } else if (course.getRunStatus() > 0) {
                        // 跳入直播间
                        if (MmkvLoginScopeUtil.isRyConnect()) {
                            LiveStartActivity.start(mContext, course.getClassRoomId());
                        } else {
                            showToast("进入失败，请稍后重试");
                        }
                    } else {
                        // 查看回放
                        startActivity(new Intent(mContext, CourseLiveBackActivity.class)
                                .putExtra("id", getCourseId()));
                    }
                }else {
                    // Viewer path: at runStatus 0 it toggles the reservation through the presenter
                    // based on isReserveRecord, and the result arrives in onReserveAddSuccess or
                    // onReserveCancelSuccess.
                    viewBinding.rtvCourseManage.setVisibility(View.GONE);
                    if (course.getRunStatus() == 0) {
                        if (course.isReserveRecord()) {
                            mvpPresenter.reserveCancel();
                        } else {
                            mvpPresenter.reserveAdd();
                        }
                    } else if (course.getRunStatus() > 0) {
                        // 跳入直播间
                        LiveStartActivity.start(mContext, course.getClassRoomId());
                    } else {
                        // 查看回放
                        startActivity(new Intent(mContext, CourseLiveBackActivity.class)
                                .putExtra("id", getCourseId()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the RGB channels and scales only alpha, with truncation: alpha 255 and fraction 0.5
     * give (int) 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected ParentsMeetingPreviewPresenter createPresenter() {
        return new ParentsMeetingPreviewPresenter(this);
    }

    @Override
    public void onGetDetailsSuccess(CourseEntity course) {
        // Stores the course before rendering, because showCourseInfo and the click handler read
        // the field rather than a parameter.
        this.course = course;
        viewBinding.loadingLayout.showSuccessStatus();
        showCourseInfo();
    }

    /**
     * Redraws every view from the stored course and is called again after each fetch or
     * reservation change.
     */
    private void showCourseInfo() {
        // Clearing first, and then sending at most one message below, keeps a single polling loop
        // running.
        handler.removeCallbacksAndMessages(null);
        GlideUtil.loadImageViewCrop(mContext, course.getCoverUrl(),
                viewBinding.ivHeadBg, R.drawable.shape_app_gradient3, R.drawable.shape_app_gradient3);
        GlideUtil.loadImageViewCircleCrop(mContext, course.getAvatar(),
                viewBinding.ivUserAvatar, R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);

        viewBinding.tvPublishUser.setText(course.getNickName());
        viewBinding.tvCourseName.setText(course.getName());
        viewBinding.tvCourseTime.setText(course.getTimeFriendly());
        viewBinding.tvCircleName.setText(course.getOnlyCircle().getName());
        viewBinding.tvCourseIntroduce.setText(course.getDesc());
        // The subscriber link is hidden by default and shown again only for runStatus 0; the
        // counter shows reservations at 0 and view count otherwise.
        viewBinding.tvSubscribeLook.setVisibility(View.GONE);
        // <0：已结束回放 0：直播预约中 >0：直播中
        if (course.getRunStatus() == 0) {
            viewBinding.tvSubscribeLook.setVisibility(View.VISIBLE);
            viewBinding.rtvLiveStatus.setText("预约中");
            viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_reserver).init();
            viewBinding.tvSubscribePre.setText("已预约：");
            viewBinding.tvSubscribeCount.setText(String.format("%d人", course.getReserveRecordCount()));
        } else if (course.getRunStatus() > 0) {
            viewBinding.rtvLiveStatus.setText("直播中");
            viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_ing).init();
            viewBinding.tvSubscribePre.setText("已观看：");
            viewBinding.tvSubscribeCount.setText(String.format("%d人", course.getViewCount()));
        } else {
            viewBinding.rtvLiveStatus.setText("已结束");
            viewBinding.rtvLiveStatus.getDelegate().setTopDrawable(R.mipmap.ic_course_play_back).init();
            viewBinding.tvSubscribePre.setText("已观看：");
            viewBinding.tvSubscribeCount.setText(String.format("%d人", course.getViewCount()));
        }

        // Hidden by default; only the creator sees the manage entry, and only while runStatus is 0
        // or above.
        viewBinding.rtvCourseManage.setVisibility(View.GONE);
        // <0：已结束回放 0：直播预约中 >0：直播中
        if (course.getUserId().equals(getUserId_2())) {
            if (course.getRunStatus() == 0) {
                viewBinding.rtvBottomAction.setText("等待开始");
                viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_51d2be_selector);
                viewBinding.rtvCourseManage.setVisibility(View.VISIBLE);
                // Starts the loop that waits for startTime and then fetches again so the page
                // moves to the live state.
                handler.sendEmptyMessage(0);
            } else if (course.getRunStatus() > 0) {
                viewBinding.rtvCourseManage.setVisibility(View.VISIBLE);
                viewBinding.rtvBottomAction.setText("立即进入");
                viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_0090d7_selector);
                // Starts the loop that waits for endTime and then fetches again so the page moves
                // to the ended state.
                handler.sendEmptyMessage(1);
            } else {
                viewBinding.rtvBottomAction.setText("查看回放");
                viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_fd6161_selector);
            }
        } else {
            if (course.getRunStatus() == 0) {
                // Viewers also poll toward startTime, and the label reflects whether they already
                // hold a reservation.
                handler.sendEmptyMessage(0);
                if (course.isReserveRecord()) {
                    viewBinding.rtvBottomAction.setText("取消预约");
                } else {
                    viewBinding.rtvBottomAction.setText("立即预约");
                }
                viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_51d2be_selector);
            } else if (course.getRunStatus() > 0) {
                viewBinding.rtvBottomAction.setText("立即加入");
                viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_0090d7_selector);
                handler.sendEmptyMessage(1);
            } else {
                viewBinding.rtvBottomAction.setText("查看回放");
                viewBinding.rtvBottomAction.setBackgroundResource(R.drawable.bg_app_gradient_fd6161_selector);
            }
        }

    }

    @Override
    public void onGetDetailsFailure(int code, String error) {
        // Only code -800 shows the empty state and its status text; all other codes show the error
        // state, whose reload goes through the listener in initView.
        if (code==-800) {
            viewBinding.rtvLiveStatus.setText("暂无课程信息");
            viewBinding.loadingLayout.showEmptyStatus(code,error);
        }else {
            viewBinding.loadingLayout.showErrorStatus(code,error);
        }
    }

    @Override
    public void onReserveAddSuccess() {
        // Adjusts the local copy instead of fetching again; the re-render flips the label to
        // cancel and adds one to the count shown.
        course.setReserveRecord(true);
        course.setReserveRecordCount(course.getReserveRecordCount() + 1);
        showCourseInfo();
    }

    @Override
    public void onReserveCancelSuccess() {
        course.setReserveRecord(false);
        // Mirrors the add case: the label goes back to reserve and the shown count drops by one.
        course.setReserveRecordCount(course.getReserveRecordCount() - 1);
        showCourseInfo();
    }

    @Override
    public String getCourseId() {
        return id;
    }

    @Override
    protected void onDestroy() {
        // Removes queued poll messages, clears the weak reference, and nulls the field so no
        // delayed message can run after teardown.
        super.onDestroy();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            if (handler.mWeakReference!=null) {
                handler.mWeakReference.clear();
                handler.mWeakReference = null;
            }
            handler = null;
        }
    }

    @Subscribe
    public void onCourseUpdateEvent(CourseUpdateEvent event) {
        // Reacts only to events whose non-blank course id equals this page's id; any other event
        // is ignored.
        if (event != null && !StringUtils.isTrimEmpty(event.getCourseId()) && event.getCourseId().equals(getCourseId())) {
            viewBinding.rtvLiveStatus.setText("查询中");
            viewBinding.loadingLayout.showLoadingStatus();
            // Drops the running poll before fetching, as in the reload path, so two fetches are
            // not queued.
            handler.removeCallbacksAndMessages(null);
            mvpPresenter.getDetails();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Each message either reposts itself one second later or, once its deadline passes, shows the
     * loading state and calls getDetails, whose success restarts polling through showCourseInfo.
     */
    private class MyHandler extends Handler {

        private WeakReference<ParentsMeetingPreviewActivity> mWeakReference;

        public MyHandler() {
            this.mWeakReference = new WeakReference<>(ParentsMeetingPreviewActivity.this);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // If startTime is 3,000 ms ahead, this reposts about three times before the fetch,
                // so it fires within roughly a second of the deadline.
                if (TimeUtils.getNowMills() < course.getStartTime()) {
                    // Reposts through the activity's handler field, which onDestroy has already
                    // emptied of messages.
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    viewBinding.rtvLiveStatus.setText("查询中");
                    viewBinding.loadingLayout.showLoadingStatus();
                    mvpPresenter.getDetails();
                }
            } else if (msg.what == 1) {
                // Same pattern against endTime, used while the course is live.
                if (TimeUtils.getNowMills() < course.getEndTime()) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    viewBinding.rtvLiveStatus.setText("查询中");
                    viewBinding.loadingLayout.showLoadingStatus();
                    mvpPresenter.getDetails();
                }
            }
        }
    }


}
