/*
 * Runs the form for publishing a live course. It collects the topic, unit, description, category,
 * area and department, start time, duration and a cover thumbnail, and hands them to the presenter
 * through the view-contract getters when submit is tapped. The presenter drives the time and
 * duration pickers, loads the thumb list and uploads images. It reports back through
 * onSelectStartTime, onSelectDuration, onGetThumbListSuccess and onUploadImageSuccess, which set
 * the fields the getters read. The thumb grid starts with an add tile at index 0, so real covers
 * sit from index 1 on. After a successful save it opens a web page for the new classroom id and
 * closes.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityPublishLiveCourseBinding;
import com.dalveza.blswlm.dialog.ChooseAreaDeptPopup;
import com.dalveza.blswlm.dialog.CourseCategoryChoose3Popup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.dalveza.blswlm.mvp.course.PublishLiveCourseCovenant;
import com.dalveza.blswlm.mvp.course.PublishLiveCoursePresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.belratro.common.Api;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishLiveCourseActivity extends BaseMvpActivity<ActivityPublishLiveCourseBinding, PublishLiveCoursePresenter> implements PublishLiveCourseCovenant.MvpView {

    private CourseCategoryChoose3Popup choose3Popup;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("云课堂");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        SoftKeyboardFixerForFullscreen.assistActivity(this);

        // Only the first tile gets a 16dp left gap, while every tile gets a 16dp right gap, so
        // neighbouring tiles end up 16dp apart rather than 32dp.
        viewBinding.nsgvThumbGrid.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int spanCount) {
                if (position == 0) {
                    return SizeUtils.dp2px(16);
                } else {
                    return 0;
                }
            }

            @Override
            public int getSpaceRight(int position, int spanCount) {
                return SizeUtils.dp2px(16);
            }
        });

        List<ThumbEntity> list = new ArrayList<>();
        // The add tile seeds the list at index 0; loaded and uploaded covers are always placed
        // after it, and nothing removes it.
        list.add(new ThumbEntity(true));

        viewBinding.nsgvThumbGrid.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        thumbGridAdapter = new RecyclerCommonAdapter<ThumbEntity>(mContext, R.layout.item_meeting_thumb_grid, list) {

            @Override
            protected void convert(RecyclerViewHolder holder, ThumbEntity item, int position) {
                // The item root is cast directly, so item_meeting_thumb_grid must have a
                // RelativeLayout as its root view.
                RelativeLayout itemBg = (RelativeLayout) holder.getConvertView();
                ImageView ivItemImage = holder.getView(R.id.ivItemImage);
                ImageView ivItemGou = holder.getView(R.id.ivItemGou);

                // The add tile gets a plain background, zero margins and no check mark, then
                // returns early so selection styling never reaches it; margins are reset because a
                // recycled holder may still carry the 1dp inset of a selected cover.
                if (item.isAdd()) {
                    itemBg.setBackgroundResource(R.drawable.shape_round_8);
                    RelativeLayout.LayoutParams ivItemImageParams = (RelativeLayout.LayoutParams) ivItemImage.getLayoutParams();
                    ivItemImageParams.setMargins(0, 0, 0, 0);
                    ivItemImageParams.setMarginStart(0);
                    ivItemImageParams.setMarginEnd(0);
                    ivItemImage.setLayoutParams(ivItemImageParams);

                    GlideUtil.loadImageView(mContext, R.mipmap.ic_image_add, ivItemImage);

                    ivItemGou.setVisibility(View.GONE);
                    return;
                }

                // The selected cover gets the coloured background and a 1dp inset on every side so
                // the border shows around the image; other covers are reset to zero margins since
                // holders are reused.
                int space = SizeUtils.dp2px(1);
                RelativeLayout.LayoutParams ivItemImageParams = (RelativeLayout.LayoutParams) ivItemImage.getLayoutParams();
                ivItemGou.setVisibility(currentThumbPosition == position ? View.VISIBLE : View.GONE);
                if (currentThumbPosition == position) {
                    itemBg.setBackgroundResource(R.drawable.shape_round_8_app);
                    ivItemImageParams.setMargins(space, space, space, space);
                    ivItemImageParams.setMarginStart(space);
                    ivItemImageParams.setMarginEnd(space);

                } else {
                    itemBg.setBackgroundResource(R.drawable.shape_round_8);
                    ivItemImageParams.setMargins(0, 0, 0, 0);
                    ivItemImageParams.setMarginStart(0);
                    ivItemImageParams.setMarginEnd(0);
                }
                ivItemImage.setLayoutParams(ivItemImageParams);


                GlideUtil.loadImageView(mContext, item.getCoverUrl(), ivItemImage, R.drawable.shape_round_8, R.drawable.shape_round_8);

            }
        };
        viewBinding.nsgvThumbGrid.setAdapter(thumbGridAdapter);

        thumbGridAdapter.setOnItemClickListener((itemView, itemHolder, position) -> {
            // The add tile opens the single-image picker with request code 200, which
            // onActivityResult routes to the upload.
            if (thumbGridAdapter.getData().get(position).isAdd()) {
                MediaSelectUtil.selectSingleImage(mContext, 200, true, 133, 67);
                return;
            } else {
                // Tapping the cover that is already selected does nothing; otherwise the whole
                // list is redrawn so the old and new tiles swap their styling.
                if (currentThumbPosition == position) {
                    return;
                }
                currentThumbPosition = position;
                thumbGridAdapter.notifyDataSetChanged();
            }
        });


        viewBinding.tvCategory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The category popup is built once and kept alive (isDestroyOnDismiss false), so
                // its earlier selection is still there when it is reopened.
                if (choose3Popup == null) {
                    choose3Popup = (CourseCategoryChoose3Popup) new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(false)
                            .asCustom(new CourseCategoryChoose3Popup(mContext, types -> {
                                chooseTypeList = types;
                                // The label shows at most the first three names joined by 、 and
                                // appends 等 when there are more; for example, five types A to E
                                // give "A、B、C等". An empty choice clears the label, and getCategory
                                // then returns null.
                                if (chooseTypeList.size() > 0) {
                                    StringBuilder typeStr = new StringBuilder(chooseTypeList.get(0).getName());
                                    for (int i = 1; i < chooseTypeList.size(); i++) {
                                        if (i < 3) {
                                            typeStr.append("、").append(chooseTypeList.get(i).getName());
                                        }

                                    }
                                    if (chooseTypeList.size() > 3) {
                                        typeStr.append("等");
                                    }

                                    viewBinding.tvCategory.setText(typeStr.toString());
                                } else {
                                    viewBinding.tvCategory.setText("");
                                }
                            }));
                }
                choose3Popup.show();
            }
        });

        viewBinding.tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // save pulls every value through the getters further down, so any field left unset
                // reaches the presenter as null, 0 or -1 as set here.
                mvpPresenter.save();
            }
        });

        viewBinding.tvDepartment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Unlike the category popup, this one is rebuilt on each tap and destroyed on
                // dismiss; its callback stores the area code and name and the department id and
                // name that the department getters return.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new ChooseAreaDeptPopup(mvpPresenter, PublishLiveCourseActivity.this, (areaCode, areaName, deptId, deptName) -> {
                            PublishLiveCourseActivity.this.areaCode = areaCode;
                            PublishLiveCourseActivity.this.areaName = areaName;
                            PublishLiveCourseActivity.this.departmentId = deptId;
                            PublishLiveCourseActivity.this.departmentName = deptName;

                            viewBinding.tvDepartment.setText(PublishLiveCourseActivity.this.areaName + " " + PublishLiveCourseActivity.this.departmentName);

                        })).show();
            }
        });

        viewBinding.tvStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.selectStartTime();
            }
        });

        viewBinding.tvDuration.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.selectScheduledDuration();
            }
        });

        // The thumb list is requested once at startup, and its result arrives in
        // onGetThumbListSuccess.
        mvpPresenter.getThumbList();

    }

    @Override
    protected PublishLiveCoursePresenter createPresenter() {
        return new PublishLiveCoursePresenter(this);
    }

    /**
     * Index into the thumb grid data of the selected cover: -1 means none is selected, 0 is the
     * add tile, and real covers start at 1.
     */
    private int currentThumbPosition = -1;

    private RecyclerCommonAdapter<ThumbEntity> thumbGridAdapter;

    private List<DeptEntity> deptList;

    private long areaCode;
    private String areaName;
    private String departmentId;
    private String departmentName;

    /**
     * Start time in epoch milliseconds from the picker; it stays 0 until a time is chosen.
     */
    private long startTime;

    /**
     * Holds the chosen duration in milliseconds (hours plus minutes) set by onSelectDuration, not
     * a clock time; it stays 0 until a duration is picked.
     */
    private long endTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns the category list in the "choose" extra; on this path the label
        // lists every name with no three-name cap.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getSerializableExtra("choose") != null) {
                    chooseTypeList = (List<CourseTypeEntity>) data.getSerializableExtra("choose");
                    StringBuilder typeStr = new StringBuilder(chooseTypeList.get(0).getName());
                    for (int i = 1; i < chooseTypeList.size(); i++) {
                        typeStr.append("、").append(chooseTypeList.get(i).getName());
                    }

                    viewBinding.tvCategory.setText(typeStr.toString());
                }
            }
        } else if (requestCode == 200) {
            // Custom cover image picked from the thumb grid
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            // Only the first picked item is used, and its compressed file path is what gets
            // uploaded.
            if (list != null && list.size() > 0) {
                mvpPresenter.uploadImage(list.get(0).getCompressPath());
            }
        }
    }

    private List<CourseTypeEntity> chooseTypeList;

    @Override
    public void onSelectStartTime(Date date) {
        startTime = date.getTime();
        viewBinding.tvStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onSelectDuration(int h, int m, String str) {
        // The products are computed as ints and then widened; for example, 1h 30m gives 3,600,000
        // + 1,800,000 = 5,400,000 ms.
        long hTime = h * 60 * 60 * 1000;
        long mTime = m * 60 * 1000;
        endTime = hTime + mTime;
        viewBinding.tvDuration.setText(str);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGetThumbListSuccess(List<ThumbEntity> list) {
        // Loaded covers are appended after the add tile, and when any arrive the first of them
        // (index 1) becomes the default selection.
        thumbGridAdapter.getData().addAll(list);
        if (list.size() > 0) {
            currentThumbPosition = 1;
        }
        thumbGridAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onUploadImageSuccess(String url) {
        // The uploaded cover goes in at index 1, right after the add tile, and is selected; every
        // earlier cover shifts one place to the right.
        ThumbEntity item = new ThumbEntity(url, true);
        thumbGridAdapter.getData().add(1, item);
        currentThumbPosition = 1;
        thumbGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess(CourseEntity course) {

        // The success page URL is the fixed API prefix with the classroom id appended; finishing
        // the activity keeps back navigation from returning to the filled form.
        ActivityUtils.startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("url", Api.H5_COURSE_PUBLISH_SUCCESS + course.getClassRoomId()));
        finish();

    }

    @Override
    public String getTopic() {
        return viewBinding.etCurseName.getText().toString().trim();
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public String getDepartmentId() {
        return departmentId;
    }

    @Override
    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public String getUnitName() {
        return viewBinding.etUnitName.getText().toString().trim();
    }

    @Override
    public long getDepartmentCityCode() {
        return areaCode;
    }

    @Override
    public String getDepartmentCityName() {
        return areaName;
    }

    @Override
    public List<ParamsMap> getCategory() {
        // Returns null rather than an empty list when nothing is chosen; otherwise each type
        // becomes a map holding its id and name.
        if (chooseTypeList == null || chooseTypeList.size() <= 0) {
            return null;
        }

        List<ParamsMap> list = new ArrayList<>();

        for (int i = 0; i < chooseTypeList.size(); i++) {
            ParamsMap paramsMap = new ParamsMap();
            paramsMap.putParam("id", chooseTypeList.get(i).getId()).putParam("name", chooseTypeList.get(i).getName());
            list.add(paramsMap);
        }

        return list;
    }

    @Override
    public String getThumb() {
        // The check for a value above 0 excludes both -1 (no selection) and the add tile, so null
        // is returned when no real cover is selected.
        if (currentThumbPosition > 0) {
            return thumbGridAdapter.getData().get(currentThumbPosition).getCoverUrl();
        }
        return null;
    }

    @Override
    public String getRemarks() {
        return viewBinding.etDescription.getText().toString().trim();
    }

    @Override
    public boolean isPlayBack() {
        // Playback is always reported as on; the form has no control for it.
        return true;
    }

}
