/*
 * A screen for publishing a parents' meeting into a circle, made up of topic, remarks, start time,
 * duration and a cover picked from a horizontal strip. The strip's list starts with an "add" tile
 * at index 0. Covers fetched by the presenter's getThumbList are appended after it, and uploaded
 * images are inserted at index 1. currentThumbPosition marks the chosen cover. Time pickers, cover
 * loading, upload and save run in the presenter: it calls back through onSelectStartTime,
 * onSelectDuration, onGetThumbListSuccess, onUploadImageSuccess and onSaveSuccess, and reads the
 * form through the getters. After saving, the screen posts an event, opens the success screen with
 * the returned course and finishes.
 */
package com.dalveza.blswlm.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityPublishParentsMeetingBinding;
import com.dalveza.blswlm.dialog.CustomChooseCirclePopup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.dalveza.blswlm.event.PublishParentsMeetingEvent;
import com.dalveza.blswlm.mvp.circle.PublishParentsMeetingCovenant;
import com.dalveza.blswlm.mvp.circle.PublishParentsMeetingPresenter;
import com.dalveza.blswlm.ui.activity.course.PublishMeetingSuccessActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布家长会
 */
public class PublishParentsMeetingActivity extends BaseMvpActivity<ActivityPublishParentsMeetingBinding, PublishParentsMeetingPresenter> implements PublishParentsMeetingCovenant.MvpView {
    private RecyclerCommonAdapter<ThumbEntity> thumbGridAdapter;
    /**
     * -1 means no cover is chosen. Index 0 is the add tile, so a real choice is always 1 or more;
     * getThumb returns null otherwise.
     */
    private int currentThumbPosition = -1;

    /**
     * Epoch milliseconds of the picked date; it stays 0 until a date is chosen.
     */
    private long startTime;
    /**
     * Holds the chosen duration in milliseconds, not a clock time. For example, 1 h 30 min gives
     * 5,400,000.
     */
    private long endTime;

    private String mCircleId;
    private CustomChooseCirclePopup chooseCirclePopup;

    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        // May be null when the caller passes no circle.
        mCircleId = getIntent().getStringExtra("circleId");
        return true;
    }

    @Override
    protected void setTitleBar(@Nullable Bundle savedInstanceState) {
        titleBar.setTitleMainText("发布家长会");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        // The first item gets 16 dp on the left and every item 16 dp on the right. This pads both
        // ends of the strip and keeps the gaps even.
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

        List<ThumbEntity> thumbEntityList = new ArrayList<>();

        // The add tile must stay at index 0, because the selection index, the insert at 1 and
        // getThumb's "> 0" check all depend on it.
        ThumbEntity add = new ThumbEntity(true);
        thumbEntityList.add(add);

        viewBinding.nsgvThumbGrid.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        thumbGridAdapter = new RecyclerCommonAdapter<ThumbEntity>(mContext, R.layout.item_meeting_thumb_grid, thumbEntityList) {
            @Override
            protected void convert(RecyclerViewHolder holder, ThumbEntity thumbEntity, int position) {
                RelativeLayout ivRlSelect = (RelativeLayout) holder.getConvertView();
                ImageView ivItemImage = holder.getView(R.id.ivItemImage);
                ImageView ivItemGou = holder.getView(R.id.ivItemGou);

                // The add tile shows the add icon with no margin and never shows the check mark.
                if (thumbEntity.isAdd()) {
                    ivRlSelect.setBackgroundResource(R.drawable.shape_round_8);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivItemImage.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                    ivItemImage.setLayoutParams(layoutParams);

                    GlideUtil.loadImageView(mContext, R.mipmap.ic_image_add, ivItemImage);

                    ivItemGou.setVisibility(View.GONE);
                } else {
                    // For the chosen cover, the image is inset by 1 dp so the different background
                    // shows as a frame around it, and the check mark is visible.
                    int margin = SizeUtils.dp2px(1);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivItemImage.getLayoutParams();
                    ivItemGou.setVisibility(currentThumbPosition == position ? View.VISIBLE : View.GONE);
                    // Both branches set the margins and the background because item views are
                    // reused. Without the reset, a recycled view would keep an old frame.
                    if (currentThumbPosition == position) {
                        ivRlSelect.setBackgroundResource(R.drawable.shape_round_8_app);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        layoutParams.setMarginStart(margin);
                        layoutParams.setMarginEnd(margin);
                    } else {
                        ivRlSelect.setBackgroundResource(R.drawable.shape_round_8);
                        layoutParams.setMargins(0, 0, 0, 0);
                        layoutParams.setMarginStart(0);
                        layoutParams.setMarginEnd(0);
                    }
                    ivItemImage.setLayoutParams(layoutParams);

                    GlideUtil.loadImageView(mContext, thumbEntity.getCoverUrl(), ivItemImage,
                            R.drawable.shape_round_8, R.drawable.shape_round_8);
                }
            }
        };
        viewBinding.nsgvThumbGrid.setAdapter(thumbGridAdapter);
        thumbGridAdapter.setOnItemClickListener((view, holder, position) -> {
            if (thumbGridAdapter.getData().get(position).isAdd()) {
                // Request code 200 links this picker to onActivityResult, which uploads the picked
                // image.
                MediaSelectUtil.selectSingleImage(mContext, 200, true, 133, 67);
            } else {
                // Tapping the cover that is already chosen skips the redraw.
                if (currentThumbPosition == position) {
                    return;
                }
                currentThumbPosition = position;
                // A full refresh is used because both the old and the new item must redraw their
                // frame and check mark.
                thumbGridAdapter.notifyDataSetChanged();
            }
        });

        viewBinding.tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mvpPresenter.save();
            }
        });
        viewBinding.tvStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mvpPresenter.selectStartTime();
            }
        });
        viewBinding.tvDuration.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mvpPresenter.selectScheduledDuration();
            }
        });

        // Called after the adapter is attached, so onGetThumbListSuccess has a list to append to.
        mvpPresenter.getThumbList();
    }

    @Override
    protected PublishParentsMeetingPresenter createPresenter() {
        return new PublishParentsMeetingPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked here. The picked list is used only when it has at least
        // one item, and the first item's compressed path is uploaded.
        if (requestCode == 200) {
            List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
            if (localMediaList != null && localMediaList.size() > 0) {
                mvpPresenter.uploadImage(localMediaList.get(0).getCompressPath());
            }
        }
    }

    @Override
    public void onSelectStartTime(Date date) {
        // Kept as milliseconds for getStartTime, while the label shows minute precision.
        startTime = date.getTime();
        viewBinding.tvStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onSelectDuration(int hour, int minute, String durationStr) {
        // The arithmetic is int. For example, 2 h 15 min gives 7,200,000 + 900,000 = 8,100,000.
        endTime = hour * 60 * 60 * 1000 + minute * 60 * 1000;
        viewBinding.tvDuration.setText(durationStr);
    }

    @Override
    public void onGetThumbListSuccess(List<ThumbEntity> thumbEntityList) {
        // Appended after the add tile, so the first fetched cover lands at index 1.
        thumbGridAdapter.getData().addAll(thumbEntityList);

        // 仅在有可选封面时默认选中第一张
        if (!thumbEntityList.isEmpty()) {
            // Index 1 is the first fetched cover. With an empty list, the earlier selection (often
            // -1) is left as it is.
            currentThumbPosition = 1;
        }
        thumbGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadImageSuccess(String previewUrl) {
        // The uploaded image goes in at index 1, ahead of the fetched covers, and becomes the
        // chosen cover. Resetting to 1 avoids pointing at a cover that the insert shifted.
        ThumbEntity thumbEntity = new ThumbEntity(previewUrl, true);
        thumbGridAdapter.getData().add(1, thumbEntity);

        currentThumbPosition = 1;

        thumbGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess(CourseEntity course) {
        EventBus.getDefault().post(new PublishParentsMeetingEvent());
        // The saved course is passed to the success screen under the "course" extra.
        startActivity(new Intent(mContext, PublishMeetingSuccessActivity.class).putExtra("course", course));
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
    public String getThumb() {
        // The "> 0" check rules out both -1 and the add tile, so only a real cover URL or null is
        // sent.
        return currentThumbPosition > 0 ? thumbGridAdapter.getData().get(currentThumbPosition).getCoverUrl() : null;
    }

    @Override
    public String getCircleId() {
        return mCircleId;
    }

    @Override
    public String getRemarks() {
        return viewBinding.etDescription.getText().toString().trim();
    }

    @Override
    public boolean isPlayBack() {
        // Always true, so every meeting published here asks for playback.
        return true;
    }
}
