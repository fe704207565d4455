/*
 * Confirms a submitted course by showing the CourseEntity passed in the serializable extra
 * "course". No network call is made, since every field comes straight from that entity. The
 * isUpdate extra, false by default, swaps the tip to the update-awaiting-review message, and the
 * back button simply finishes the activity.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.os.Bundle;
import android.view.View;

import com.dalveza.blswlm.databinding.ActivityPublishCourseSuccessBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.mvp.course.PublishCourseSuccessCovenant;
import com.dalveza.blswlm.mvp.course.PublishCourseSuccessPresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * 发布课程成功
 */
public class PublishCourseSuccessActivity extends BaseMvpActivity<ActivityPublishCourseSuccessBinding, PublishCourseSuccessPresenter> implements PublishCourseSuccessCovenant.MvpView {

    private CourseEntity course;
    private boolean isUpdate;


    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        course = (CourseEntity) getIntent().getSerializableExtra("course");
        // A missing course shows a toast and returns false, without calling finish itself.
        if(course == null){
            showToast("参数异常");
            return false;
        }
        // Read only after the course check passes, so it stays false whenever the course is
        // missing.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the update case changes the tip; a new publish keeps the layout's own text.
        if(isUpdate){
            viewBinding.tvTip.setText("更新成功，等待管理员审核");
        }
        viewBinding.rtvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Each text view mirrors one field of the passed entity; time and category use the
        // entity's preformatted text getters.
        viewBinding.tvPublishUser.setText(course.getNickName());
        viewBinding.tvPublishDept.setText(course.getDepartmentName());
        viewBinding.tvCourseName.setText(course.getName());
        viewBinding.tvCourseTime.setText(course.getTimeFriendly());
        viewBinding.tvCourseCategory.setText(course.getCourseTypeListText());
        viewBinding.tvCourseIntroduce.setText(course.getDesc());
    }

    @Override
    protected PublishCourseSuccessPresenter createPresenter() {
        return new PublishCourseSuccessPresenter(this);
    }
}
