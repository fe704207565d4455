/*
 * A screen for composing a post in a circle. It collects trimmed text, up to nine images or one
 * video, and a circle id. Tapping the title bar's right text calls the presenter's sendDynamic,
 * which reads the form back through getContentText, getMediaList and getCircleId. The circle can
 * come from the "circleId" and "circleName" intent extras or be picked later from a popup. Picked
 * media return in onActivityResult under request code 120, where they replace localMediaList and
 * refill the grid adapter. On success an event goes out on the EventBus and the screen closes.
 */
package com.dalveza.blswlm.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.adapter.ChooseMediaAdapter;
import com.dalveza.blswlm.databinding.ActivityDynamicSendBinding;
import com.dalveza.blswlm.dialog.CustomChooseCirclePopup;
import com.dalveza.blswlm.entity.CircleEntity;
import com.dalveza.blswlm.event.DynamicCreateEvent;
import com.dalveza.blswlm.mvp.circle.DynamicSendCovenant;
import com.dalveza.blswlm.mvp.circle.DynamicSendPresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.ExoPlayerEngine;
import com.belratro.common.customer.GlideEngine;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态发送
 */
public class DynamicSendActivity extends BaseMvpActivity<ActivityDynamicSendBinding, DynamicSendPresenter> implements DynamicSendCovenant.MvpView {
    /**
     * Grid adapter that starts with a cap of 9. The cap is reset to 9 or 1 each time the user
     * picks images or a video.
     */
    private ChooseMediaAdapter chooseMediaAdapter;
    /**
     * Stays null until the first picker result arrives, so getMediaList hands the presenter null
     * when nothing has been picked.
     */
    private List<LocalMedia> localMediaList;

    /**
     * Comes from the intent and may be null; the circle popup's onSure overwrites it.
     */
    private String mCircleId;
    private String mCircleName;
    /**
     * Built lazily on the first tap. isDestroyOnDismiss(false) keeps it alive, so later taps show
     * the same popup again.
     */
    private CustomChooseCirclePopup chooseCirclePopup;

    @Override
    protected void setTitleBar(@Nullable Bundle savedInstanceState) {
        titleBar.setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mvpPresenter.sendDynamic();
            }
        });
    }

    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        // Either extra may be absent, which leaves the field null; initView then keeps the
        // layout's default circle label.
        mCircleId = getIntent().getStringExtra("circleId");
        mCircleName = getIntent().getStringExtra("circleName");
        return true;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        // isTrimEmpty also skips a name made only of spaces, so the label never turns blank.
        if (!StringUtils.isTrimEmpty(mCircleName)) {
            viewBinding.tvChooseCircle.setText(mCircleName);
        }

        chooseMediaAdapter = new ChooseMediaAdapter(mContext, 9, new ChooseMediaAdapter.ItemActionListener() {
            @Override
            public void onCLickAdd(View view) {
                // The image/video choice is offered only while nothing is picked. Once the list
                // has items, the add tile goes straight to the image picker with request code 120
                // and a cap of 9, passing along the current list.
                if (localMediaList != null && localMediaList.size() > 0) {
                    chooseMediaAdapter.setMaxCount(9);
                    MediaSelectUtil.selectMultipartPhoto(mContext, 120, 9, localMediaList);
                } else {
                    // Sheet position 0 is images; any other position is video.
                    new UIActionSheetDialog.ListIOSBuilder(mContext)
                            .addItem("图片")
                            .addItem("视频")
                            .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                                @Override
                                public void onClick(BasisDialog dialog, View v, int position) {
                                    if (position == 0) {
                                        chooseMediaAdapter.setMaxCount(9);
                                        MediaSelectUtil.selectMultipartPhoto(mContext, 120, 9, localMediaList);
                                    } else {
                                        // A post carries a single video, so the grid's cap drops
                                        // to 1 to match the picker.
                                        chooseMediaAdapter.setMaxCount(1);
                                        // 视频，最大可选数量1
                                        MediaSelectUtil.selectSingleVideo(mContext, 120, localMediaList);
                                    }
                                }
                            })
                            .create().show();
                }
            }

            @Override
            public void onDeleteItem(View view, int position) {
                // Removes by the same index the grid shows, so the list the presenter reads keeps
                // only the items still visible.
                localMediaList.remove(position);
            }

            @Override
            public void onPreviewItem(View view, int position) {
                // Opens the preview at the tapped index. The raw cast relies on localMediaList
                // being an ArrayList, which the cast in onActivityResult also assumes.
                PictureSelector.create(mContext)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setVideoPlayerEngine(new ExoPlayerEngine())
                        .startActivityPreview(position, false, (ArrayList) localMediaList);
            }
        });
        viewBinding.nsgvImageGrid.setAdapter(chooseMediaAdapter);

        viewBinding.clBottomCircle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (chooseCirclePopup == null){
                    chooseCirclePopup = (CustomChooseCirclePopup) new XPopup.Builder(mContext)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .isDestroyOnDismiss(false)
                            .asCustom(new CustomChooseCirclePopup(mvpPresenter, DynamicSendActivity.this, new CustomChooseCirclePopup.PopupListener() {
                                @Override
                                public void onSure(CircleEntity circle) {
                                    // Both the id and the name are stored: the id is what
                                    // getCircleId sends, and the name updates the label.
                                    mCircleId = circle.getCircleId();
                                    mCircleName = circle.getName();
                                    viewBinding.tvChooseCircle.setText(mCircleName);
                                }
                            }));
                }
                chooseCirclePopup.show();
            }
        });
    }

    @Override
    protected DynamicSendPresenter createPresenter() {
        return new DynamicSendPresenter(this);
    }

    @Override
    public void onSendDynamicSuccess() {
        showToast("发布成功");

        // Posted before finish so other subscribers can refresh their post lists.
        EventBus.getDefault().post(new DynamicCreateEvent());

        finish();
    }

    @Override
    public void onSendDynamicFailure(int code, String msg) {
        // Only the message is shown. The form stays filled, so the user can send again.
        showToast(msg);
    }

    @Override
    public String getContentText() {
        // Trimmed, so text made only of spaces comes back as an empty string.
        return viewBinding.etDynamicTextContent.getText().toString().trim();
    }

    @Override
    public List<LocalMedia> getMediaList() {
        return localMediaList;
    }

    @Override
    public String getCircleId() {
        return mCircleId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or a null intent leaves the current list and grid unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 120) {
                // Replaces the whole list rather than appending, so the picker's result becomes
                // the complete selection.
                localMediaList = PictureSelector.obtainSelectorList(data);
                chooseMediaAdapter.setData((ArrayList<LocalMedia>) localMediaList);
            }
        }
    }
}
