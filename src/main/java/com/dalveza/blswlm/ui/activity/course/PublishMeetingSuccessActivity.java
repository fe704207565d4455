/*
 * Shows the confirmation screen after a parents' meeting course is published or updated, filling
 * its labels from the CourseEntity passed in the "course" extra. beforeSetView reads the extras
 * that initView then relies on. The back button opens the meeting preview for the course's
 * classroom id and then closes this screen.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalveza.blswlm.databinding.ActivityPublishMeetingSuccessBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.mvp.course.PublishMeetingSuccessCovenant;
import com.dalveza.blswlm.mvp.course.PublishMeetingSuccessPresenter;
import com.dalveza.blswlm.ui.activity.meeting.ParentsMeetingPreviewActivity;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

public class PublishMeetingSuccessActivity extends BaseMvpActivity<ActivityPublishMeetingSuccessBinding, PublishMeetingSuccessPresenter> implements PublishMeetingSuccessCovenant.MvpView {

    private CourseEntity course;

    private boolean isUpdate = false;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing course shows a toast and returns false, so initView can assume the course is
        // non-null.
        course = (CourseEntity) getIntent().getSerializableExtra("course");
        if (course == null) {
            showToast("参数异常");
            return false;
        }
        // isUpdate defaults to false; when true, the headline shows the update text instead of the
        // layout's own text.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (isUpdate) {
            viewBinding.tvTip.setText("更新成功");
        }

        viewBinding.rtvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Finishing after starting the preview removes this screen from the back stack, so
                // back from the preview skips it.
                startActivity(new Intent(mContext, ParentsMeetingPreviewActivity.class).putExtra("id", course.getClassRoomId()));
                finish();
            }
        });

        viewBinding.tvPublishUser.setText(course.getNickName());
        viewBinding.tvPublishCircle.setText(course.getOnlyCircle().getName());
        viewBinding.tvCourseName.setText(course.getName());
        viewBinding.tvCourseTime.setText(course.getTimeFriendly());
        viewBinding.tvCourseIntroduce.setText(course.getDesc());

    }

    @Override
    protected PublishMeetingSuccessPresenter createPresenter() {
        return new PublishMeetingSuccessPresenter(this);
    }

}
