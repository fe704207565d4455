/*
 * Edits an existing course identified by the "id" intent extra. The details are fetched and
 * written into the form, and then the cover thumbnail list is fetched to fill a horizontal picker.
 * The user can change the name, description, start time, duration, circle and cover; the getters
 * expose the current values, and the submit button triggers the presenter's save. A successful
 * save posts a CourseUpdateEvent and closes the screen. startTime holds an absolute time in
 * milliseconds while endTime holds a duration in milliseconds. currentThumbPosition indexes the
 * adapter data, where index 0 is always the add tile and -1 means no cover is chosen.
 */
package com.dalveza.blswlm.ui.activity.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityParentsMeetingManageBinding;
import com.dalveza.blswlm.dialog.CustomChooseCirclePopup;
import com.dalveza.blswlm.entity.CircleEntity;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.dalveza.blswlm.event.CourseUpdateEvent;
import com.dalveza.blswlm.mvp.meeting.ParentsMeetingManageCovenant;
import com.dalveza.blswlm.mvp.meeting.ParentsMeetingManagePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParentsMeetingManageActivity
        extends BaseMvpActivity<ActivityParentsMeetingManageBinding, ParentsMeetingManagePresenter>
        implements ParentsMeetingManageCovenant.MvpView {
    
    /**
     * The data list starts with one add tile at index 0, and cover thumbnails are always placed
     * after it.
     */
    private RecyclerCommonAdapter<ThumbEntity> thumbGridAdapter;
    /**
     * Created on the first tap on the circle field and reused afterwards.
     */
    private CustomChooseCirclePopup chooseCirclePopup;
    private long startTime;
    /**
     * Holds the course length in milliseconds, not an end timestamp. It is set from the loaded
     * course or from the duration picker.
     */
    private long endTime;
    /**
     * Adapter index of the selected cover, or -1 while none is selected.
     */
    private int currentThumbPosition = -1;
    private String id;
    /**
     * Set by onGetDetailsSuccess. The thumbnail callbacks dereference it to read the cover URL, so
     * it must be set before they run.
     */
    private CourseEntity course;
    private String mCircleName;
    private String mCircleId;
    
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A blank or missing id shows a toast, closes the screen and returns false to the base
        // class.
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
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // The first tile gets 16dp on its left and every tile gets 16dp on its right. This leaves
        // an even 16dp gap before, between and after the tiles.
        viewBinding.nsgvThumbGrid.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int spanCount) {
                return position == 0 ? SizeUtils.dp2px(16) : 0;
            }
            @Override
            public int getSpaceRight(int position, int spanCount) {
                return SizeUtils.dp2px(16);
            }
        });
        List<ThumbEntity> thumbList = new ArrayList<>();
        thumbList.add(new ThumbEntity(true));
        viewBinding.nsgvThumbGrid.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        thumbGridAdapter = new RecyclerCommonAdapter<ThumbEntity>(mContext, R.layout.item_meeting_thumb_grid, thumbList) {
            @Override
            protected void convert(RecyclerViewHolder holder, ThumbEntity itemData, int position) {
                RelativeLayout convertView = (RelativeLayout) holder.getConvertView();
                ImageView ivItemImage = holder.getView(R.id.ivItemImage);
                ImageView ivItemGou = holder.getView(R.id.ivItemGou);
                // The add tile gets no image margins, the plain background and the add icon, and
                // never shows the check mark.
                if (itemData.isAdd()) {
                    convertView.setBackgroundResource(R.drawable.shape_round_8);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivItemImage.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                    ivItemImage.setLayoutParams(layoutParams);
                    GlideUtil.loadImageView(mContext, R.mipmap.ic_image_add, ivItemImage);
                    ivItemGou.setVisibility(View.GONE);
                } else {
                    // A selected thumbnail gets the app-colored background, a 1dp margin around
                    // the image so that background shows as a border, and the check mark.
                    // Unselected rows have their margins reset because holders are reused and
                    // could keep an old inset.
                    int px = SizeUtils.dp2px(1);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivItemImage.getLayoutParams();
                    ivItemGou.setVisibility(currentThumbPosition == position ? View.VISIBLE : View.GONE);
                    if (currentThumbPosition == position) {
                        convertView.setBackgroundResource(R.drawable.shape_round_8_app);
                        layoutParams.setMargins(px, px, px, px);
                        layoutParams.setMarginStart(px);
                        layoutParams.setMarginEnd(px);
                    } else {
                        convertView.setBackgroundResource(R.drawable.shape_round_8);
                        layoutParams.setMargins(0, 0, 0, 0);
                        layoutParams.setMarginStart(0);
                        layoutParams.setMarginEnd(0);
                    }
                    ivItemImage.setLayoutParams(layoutParams);
                    GlideUtil.loadImageView(mContext, itemData.getCoverUrl(), ivItemImage, R.drawable.shape_round_8, R.drawable.shape_round_8);
                }
            }
        };
        viewBinding.nsgvThumbGrid.setAdapter(thumbGridAdapter);
        // The add tile opens the single-image picker with request code 200, which onActivityResult
        // handles. Tapping any other tile selects it, and tapping the already selected one does
        // nothing. notifyDataSetChanged redraws every tile so the previous selection loses its
        // border.
        thumbGridAdapter.setOnItemClickListener((view, holder, position1) -> {
            if (thumbGridAdapter.getData().get(position1).isAdd()) {
                MediaSelectUtil.selectSingleImage(mContext, 200, true,133, 67);
            } else {
                if (currentThumbPosition == position1) return;
                currentThumbPosition = position1;
                thumbGridAdapter.notifyDataSetChanged();
            }
        });
        viewBinding.tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.save();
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
        viewBinding.tvCircle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup is built once and kept after dismissal (isDestroyOnDismiss false), so
                // later taps show the same instance again. onSure stores the chosen circle's id
                // and name, which getCircleId returns.
                if (chooseCirclePopup == null) {
                    chooseCirclePopup = (CustomChooseCirclePopup) new XPopup.Builder(mContext)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .isDestroyOnDismiss(false)
                            .asCustom(new CustomChooseCirclePopup(mvpPresenter, ParentsMeetingManageActivity.this, new CustomChooseCirclePopup.PopupListener() {
                                @Override
                                public void onSure(CircleEntity circleEntity) {
                                    mCircleId = circleEntity.getCircleId();
                                    mCircleName = circleEntity.getName();
                                    viewBinding.tvCircle.setText(mCircleName);
                                }
                            })
                            );
                }
                chooseCirclePopup.show();
            }
        });
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            // A reload while the status is -800 is ignored; that is the code onGetDetailsFailure
            // shows as the empty state. Any other status shows the loading view and fetches the
            // details again.
            if (status == -800) return;
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetails();
        });
        // Initial load. The form is filled only once onGetDetailsSuccess arrives.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDetails();
    }
    
    @Override
    protected ParentsMeetingManagePresenter createPresenter() {
        return new ParentsMeetingManagePresenter(this);
    }
    
    private void showCourseInfo() {
        viewBinding.etCurseName.setText(course.getName());
        viewBinding.etDescription.setText(course.getDesc());
        startTime = course.getStartTime();
        viewBinding.tvStartTime.setText(TimeUtils.date2String(new Date(startTime), "yyyy-MM-dd HH:mm"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The course length is split into hours and minutes. For 5,400,000 ms, endHours is 1, the
        // remainder is 1,800,000 ms, and endMinutes is 30.
        long time = course.getEndTime() - course.getStartTime();
        int endHours = (int) (time / (60 * 60 * 1000));
        int endMinutes = (int) ((time - endHours * 60 * 60 * 1000) / (60 * 1000));
        String text = getString(R.string.d_hour_d_minute, endHours, endMinutes);
        // endTime keeps the same difference, so getEndTime reports the duration, matching what
        // onSelectDuration stores.
        endTime = course.getEndTime() - course.getStartTime();
        viewBinding.tvDuration.setText(text);
        mCircleId = course.getOnlyCircle().getCircleId();
        mCircleName = course.getOnlyCircle().getName();
        viewBinding.tvCircle.setText(mCircleName);
        viewBinding.scPlayBack.setChecked(course.isPlayBack());
        // Thumbnails are requested only after course is set, because the thumbnail callbacks
        // compare against its cover URL.
        mvpPresenter.getThumbList();
    }
    
    @Override
    public void onGetDetailsSuccess(CourseEntity info) {
        this.course = info;
        viewBinding.loadingLayout.showSuccessStatus();
        showCourseInfo();
    }
    
    @Override
    public void onGetDetailsFailure(int code, String message) {
        // The -800 code is shown as the empty state, and any other code as the error state.
        if (code == -800) {
            viewBinding.loadingLayout.showEmptyStatus(code, message);
        } else {
            viewBinding.loadingLayout.showErrorStatus(code, message);
        }
    }
    
    @Override
    public String getCourseId() {
        return id;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 200:
                List<LocalMedia> medias = PictureSelector.obtainSelectorList(intent);
                // A null or empty selection is ignored. Only the first item's compressed path is
                // passed to uploadImage.
                if (medias != null && medias.size() > 0) {
                    mvpPresenter.uploadImage(medias.get(0).getCompressPath());
                }
                break;
        }
    }
    
    @Override
    public void onSelectStartTime(Date date) {
        // Stored as absolute milliseconds, which getStartTime returns unchanged.
        startTime = date.getTime();
        viewBinding.tvStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
    }
    
    @Override
    public void onSelectDuration(int hours, int minutes, String result) {
        // Converts the picked length to milliseconds: 2 hours and 15 minutes give 7,200,000 +
        // 900,000 = 8,100,000.
        endTime = hours * 60 * 60 * 1000 + minutes * 60 * 1000;
        viewBinding.tvDuration.setText(result);
    }
    
    @Override
    public void onGetThumbListSuccess(List<ThumbEntity> results) {
        // A match at result i is selected as adapter index i + 1 to skip the add tile. If the
        // current cover is not in the list, it is inserted at index 1 and selected. If there is no
        // cover, index 1 is selected if the list is not empty.
        currentThumbPosition = -1;
        if (!StringUtils.isTrimEmpty(course.getCoverUrl())) {
            for (int i = 0; i < results.size(); i++) {
                if (course.getCoverUrl().equals(results.get(i).getCoverUrl())) {
                    currentThumbPosition = i + 1;
                    break;
                }
            }
        }
        // For example, a cover equal to results[2] sets currentThumbPosition to 3. Appending the
        // results after the add tile places that entry exactly at adapter index 3.
        if (currentThumbPosition > 0) {
            thumbGridAdapter.getData().addAll(results);
            thumbGridAdapter.notifyDataSetChanged();
        } else {
            if (!StringUtils.isTrimEmpty(course.getCoverUrl())) {
                // The current cover is inserted ahead of the results at index 1, which shifts
                // every result one place further right.
                thumbGridAdapter.getData().add(new ThumbEntity(course.getCoverUrl(), true));
                thumbGridAdapter.getData().addAll(results);
                currentThumbPosition = 1;
                thumbGridAdapter.notifyDataSetChanged();
            } else {
                thumbGridAdapter.getData().addAll(results);
                currentThumbPosition = results.isEmpty() ? -1 : 1;
                thumbGridAdapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void onGetThumbListFailure(int code, String message) {
        // Without a cover URL nothing is added and the selection keeps its current value.
        if (!StringUtils.isTrimEmpty(course.getCoverUrl())) {
            thumbGridAdapter.getData().add(new ThumbEntity(course.getCoverUrl(), true));
            currentThumbPosition = 1;
            thumbGridAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onUploadImageSuccess(String imageUrl) {
        ThumbEntity thumb = new ThumbEntity(imageUrl, true);
        // The new upload goes right after the add tile, pushes the earlier thumbnails one place
        // right, and becomes the selection.
        thumbGridAdapter.getData().add(1, thumb);
        currentThumbPosition = 1;
        thumbGridAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onSaveSuccess(CourseEntity info) {
        // The event carries the course id and is posted before the screen finishes.
        EventBus.getDefault().post(new CourseUpdateEvent(getCourseId()));
        showToast("更新成功");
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
    public String getCircleId() {
        return mCircleId;
    }
    
    @Override
    public String getThumb() {
        // Index 0 is the add tile and -1 means no selection, so only values above 0 name a real
        // thumbnail; anything else returns null.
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
        return true;
    }
}
