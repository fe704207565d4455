/*
 * Collects feedback text plus up to nine photos or a single video, and submits them when the title
 * bar's right-hand text is tapped. The grid adapter reports add, delete and preview taps. Add
 * opens a picker with request code 120, and onActivityResult replaces localMediaList and the grid
 * data with the returned selection. getContentText and getMediaList expose the typed text and the
 * current selection through the MvpView interface, and onSubmitSuccess or onSubmitFailure report
 * the outcome.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.dalveza.blswlm.adapter.ChooseMediaAdapter;
import com.dalveza.blswlm.databinding.ActivityFeedBackBinding;
import com.dalveza.blswlm.mvp.mine.FeedBackCovenant;
import com.dalveza.blswlm.mvp.mine.FeedBackPresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.ExoPlayerEngine;
import com.belratro.common.customer.GlideEngine;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：问题反馈
 */
public class FeedBackActivity extends BaseMvpActivity<ActivityFeedBackBinding, FeedBackPresenter> implements FeedBackCovenant.MvpView {
    private List<LocalMedia> localMediaList;
    private ChooseMediaAdapter chooseMediaAdapter;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("问题反馈").setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.submit();
            }
        });
        // The grid starts with a cap of nine items, the same as the photo limit.
        viewBinding.nsgvImageGrid.setAdapter(chooseMediaAdapter = new ChooseMediaAdapter(mContext,
                9, new ChooseMediaAdapter.ItemActionListener() {
            @Override
            public void onCLickAdd(View view) {
                // Once anything has been chosen, the add tap skips the type choice and reopens the
                // multi-photo picker with the current selection.
                if (localMediaList != null && localMediaList.size() > 0) {
                    chooseMediaAdapter.setMaxCount(9);
                    MediaSelectUtil.selectMultipartPhoto(mContext, 120, 9, localMediaList);
                } else {
                    new UIActionSheetDialog.ListIOSBuilder(mContext)
                            .addItem("图片").addItem("视频").setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onClick(BasisDialog dialog, View itemView, int position) {

                            // Position 0 is the first sheet item "图片" and allows up to nine
                            // photos. Any other position picks one video, and the grid cap drops
                            // to 1 to match.
                            if (0 == position) {
                                chooseMediaAdapter.setMaxCount(9);
                                MediaSelectUtil.selectMultipartPhoto(mContext, 120, 9, localMediaList);
                            } else {
                                chooseMediaAdapter.setMaxCount(1);
                                MediaSelectUtil.selectSingleVideo(mContext, 120, localMediaList);
                            }
                        }
                    }).create().show();
                }
            }

            @Override
            public void onDeleteItem(View view, int position) {
                // Keeps localMediaList in step with the grid when an item is removed.
                localMediaList.remove(position);
            }

            @Override
            public void onPreviewItem(View view, int position) {
                // The preview opens at the tapped position and covers the whole current selection.
                PictureSelector.create(mContext)
                        .openPreview() // 进入单独预览
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setVideoPlayerEngine(new ExoPlayerEngine())
                        .startActivityPreview(position, false, (ArrayList<LocalMedia>) localMediaList);
            }
        }));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    /**
     * 接收图片返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onResult Callback
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 120 is the request code passed to both picker calls, so only their results update
            // the selection. A cancel or missing data leaves the previous selection as it was.
            if (requestCode == 120) {
                // The returned list replaces the old selection rather than merging with it.
                localMediaList = PictureSelector.obtainSelectorList(data);
                chooseMediaAdapter.setData((ArrayList<LocalMedia>) localMediaList);
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        showToast("提交成功");
        // The screen closes only on success; a failure shows the message and keeps the typed text
        // and chosen media for another try.
        finish();
    }

    @Override
    public void onSubmitFailure(int errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    public String getContentText() {
        // The text is trimmed, so input made only of whitespace yields an empty string.
        return viewBinding.etContent.getText().toString().trim();
    }

    @Override
    public List<LocalMedia> getMediaList() {
        return localMediaList;
    }

}
