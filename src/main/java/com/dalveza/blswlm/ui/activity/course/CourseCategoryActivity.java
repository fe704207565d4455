/*
 * Lets the user pick one or more course categories from a grid and hands them back to the calling
 * screen. The presenter loads the list when the screen starts and again on reload, and its success
 * callback fills the grid adapter. Each item carries its own check flag: tapping a cell flips it,
 * and the title bar's right action collects every checked item and returns them as a serializable
 * list under the "choose" extra.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityCourseCategoryBinding;
import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.dalveza.blswlm.mvp.course.CourseCategoryCovenant;
import com.dalveza.blswlm.mvp.course.CourseCategoryPresenter;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseCategoryActivity extends BaseMvpActivity<ActivityCourseCategoryBinding, CourseCategoryPresenter> implements CourseCategoryCovenant.MvpView {
    /**
     * The category list behind the grid, assigned in initView. The right-action click handler
     * reads the check flags from it.
     */
    private AbsCommonAdapter<CourseTypeEntity> listAdapter;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("选择分类")
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        List<CourseTypeEntity> list = new ArrayList<>();
                        // Walks every item in grid order and keeps the checked ones. For example,
                        // with three items where the first and third are checked, the result holds
                        // two entries, first then third.
                        for (int index = 0; index < listAdapter.getCount(); index++) {
                            if (listAdapter.getItem(index).isCheck()) {
                                list.add(listAdapter.getItem(index));
                            }
                        }
                        if (list.size() <= 0) {
                            showToast("请选择");
                            return;
                        }
                        // The cast works because ArrayList implements Serializable. The caller
                        // reads the list back from the "choose" extra.
                        setResult(RESULT_OK, new Intent().putExtra("choose", (Serializable) list));
                        finish();
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        });
        viewBinding.gvCourseCategory.setAdapter(listAdapter = new AbsCommonAdapter<CourseTypeEntity>(mContext, R.layout.item_course_category, new ArrayList<>()) {
            @Override
            public void convert(AbsViewHolder helper, CourseTypeEntity item, int position) {
                ((TextView) helper.getView(R.id.tvItemName)).setBackgroundResource(item.isCheck() ? R.drawable.shape_app_gradient5 : R.drawable.shape_round_8_f6f8f9);
                helper.setTextColor(R.id.tvItemName, ContextCompat.getColor(mContext, item.isCheck() ? R.color.colorWhite : R.color.color333333));
                helper.setText(R.id.tvItemName, item.getName());
            }
        });
        viewBinding.gvCourseCategory.setOnItemClickListener((parent, view, position, id) -> {
            // Toggles the flag in place and redraws the whole grid. There is no limit on how many
            // cells may be checked.
            listAdapter.getItem(position).setCheck(!listAdapter.getItem(position).isCheck());
            listAdapter.notifyDataSetChanged();
        });
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList();
    }

    @Override
    protected CourseCategoryPresenter createPresenter() {
        return new CourseCategoryPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<CourseTypeEntity> list) {
        viewBinding.loadingLayout.showSuccessStatus();
        // Replaces the contents instead of appending, so a reload after a success doesn't
        // duplicate entries.
        listAdapter.getData().clear();
        listAdapter.getData().addAll(list);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(int errorCode, String msg) {
        // Clears any items from an earlier load before the empty or error state is shown.
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        // -800: no data
        if (errorCode == -800) {
            viewBinding.loadingLayout.showEmptyStatus(errorCode, msg);
        } else {
            viewBinding.loadingLayout.showErrorStatus(errorCode, msg);
        }
    }

}
