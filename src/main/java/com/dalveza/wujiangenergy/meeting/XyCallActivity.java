/*
 * Shows a video call that was placed before this page opens. It registers a listener with the
 * shared NemoSDK instance, renders local and remote video in videoCellLayout, shows the call
 * state, and finishes on any state other than connecting or connected. The toolbar toggles mic and
 * camera mute, hangs up, and starts one of three share modes tracked in shareState: picked images
 * in shareFl, a whiteboard in shareFl, or screen sharing with overlay windows over other apps.
 * Each start first calls stopShare, which undoes the mode shareState names. Images return from the
 * viewer page through onNewIntent, while screen sharing needs the overlay permission and then a
 * capture grant, both arriving in onActivityResult.
 */
package com.dalveza.wujiangenergy.meeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ainemo.module.call.data.RemoteUri;
import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.SimpleNemoSDkListener;
import com.ainemo.sdk.otf.VideoInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.RUtils;
import com.dalveza.blswlm.R;
import com.dalveza.wujiangenergy.meeting.annotation.MarkToolbar;
import com.dalveza.wujiangenergy.meeting.annotation.ShareContentStateChangeListener;
import com.dalveza.wujiangenergy.meeting.annotation.ShareScreenMarkToolbar;
import com.dalveza.wujiangenergy.meeting.annotation.ShareScreenStateChangeListener;
import com.dalveza.wujiangenergy.meeting.share.ShareState;
import com.dalveza.wujiangenergy.meeting.share.SharingValues;
import com.dalveza.wujiangenergy.meeting.share.imageselector.ContentImageParams;
import com.dalveza.wujiangenergy.meeting.share.imageselector.ContentImageViewerActivity;
import com.dalveza.wujiangenergy.meeting.share.imageselector.ImageParams;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.message.Vec2f;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.view.BindWhiteboardToolbarHelper;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.view.MuteImageView;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.view.WhiteBoardCell;
import com.dalveza.wujiangenergy.meeting.utils.SpeakerLayoutBuilder;
import com.dalveza.wujiangenergy.meeting.view.VideoCellLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 小鱼易连通话/会议页面。呼叫由打开本页的一方发起（NemoSDK.makeCall 成功后打开），本页跟随通话状态和
 * 对端画面，提供静音、关摄像头、挂断，以及共享图片、白板、屏幕和标注。
 * extras：number 呼叫号码；muteAudio、muteVideo 入会时是否静音、关摄像头（调用方取自全局设置）。
 * ContentImageViewerActivity 以 CLEAR_TOP 带着要共享的图片回到本页（onNewIntent）。
 */
public class XyCallActivity extends RxAppCompatActivity {

    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int REQUEST_SELECT_IMAGES = 1236;

    private String number;
    /**
     * The share mode that is on; stopShare decides what to tear down from it and then resets it to
     * NONE.
     */
    private ShareState shareState = ShareState.NONE;
    private VideoCellLayout videoCellLayout;
    private TextView callStateTv;
    private View callToolbar;
    private MuteImageView muteAudioIv;
    private MuteImageView muteVideoIv;
    /**
     * Container for the shared image and the whiteboard, and the bounds the mark toolbar can be
     * dragged within.
     */
    private View shareFl;
    private ImageView shareImageIv;
    private WhiteBoardCell whiteBoardCell;
    private MarkToolbar markToolbar;
    /**
     * 共享屏幕时悬浮在其他应用之上的标注画布和工具条
     */
    private WhiteBoardCell screenBoard;
    /**
     * Non-null only while shareState is SCREEN.
     */
    private ShareScreenMarkToolbar screenToolbar;

    /**
     * Each callback switches to the UI thread before touching views, and does nothing if the page
     * is already finishing when it runs.
     */
    private final SimpleNemoSDkListener nemoSDkListener = new SimpleNemoSDkListener() {
        @Override
        public void onCallStateChange(CallState state, String reason) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (state == CallState.CONNECTING) {
                    callStateTv.setText(number + " 正在呼叫");
                } else if (state == CallState.CONNECTED) {
                    callStateTv.setText(number + " 通话中");
                } else {
                    Toast.makeText(XyCallActivity.this, "STATE:200".equals(reason) ? "已挂断"
                            : RUtils.getXyErrorString(XyCallActivity.this, reason), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }

        @Override
        public void onVideoDataSourceChange(List<VideoInfo> videoInfos, boolean hasVideoContent) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    // The remote layout follows the SDK's list on every change.
                    videoCellLayout.setRemoteVideoInfos(videoInfos);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_xy_call);
        videoCellLayout = findViewById(R.id.xy_video_cell_layout);
        callStateTv = findViewById(R.id.xy_call_state_tv);
        callToolbar = findViewById(R.id.xy_call_toolbar_ll);
        muteAudioIv = findViewById(R.id.xy_mute_audio_iv);
        muteVideoIv = findViewById(R.id.xy_mute_video_iv);
        shareFl = findViewById(R.id.xy_share_fl);
        shareImageIv = findViewById(R.id.xy_share_image_iv);
        whiteBoardCell = findViewById(R.id.xy_whiteboard_cell);
        markToolbar = findViewById(R.id.xy_mark_toolbar);

        // 呼叫已由调用方发起，这里接上它的回调；接通前显示正在呼叫
        number = getIntent().getStringExtra("number");
        callStateTv.setText(number + " 正在呼叫");
        // Both are set on the shared SDK instance; onDestroy sets the listener back to null.
        NemoSDK.getInstance().setLayoutBuilder(new SpeakerLayoutBuilder());
        NemoSDK.getInstance().setNemoSDKListener(nemoSDkListener);
        videoCellLayout.setLocalVideoInfo(buildLocalVideoInfo());
        // Missing extras mean joining unmuted.
        setMuteAudio(getIntent().getBooleanExtra("muteAudio", false));
        setMuteVideo(getIntent().getBooleanExtra("muteVideo", false));

        // Each toggle sets the opposite of what the icon shows, so the icon holds the current
        // state.
        muteAudioIv.setOnClickListener(v -> setMuteAudio(!muteAudioIv.isMuted()));
        muteVideoIv.setOnClickListener(v -> setMuteVideo(!muteVideoIv.isMuted()));
        findViewById(R.id.xy_hangup_iv).setOnClickListener(v -> {
            // 挂断后等 DISCONNECTED 再关闭页面
            v.setEnabled(false);
            NemoSDK.getInstance().hangup();
        });
        // The picked images come back under REQUEST_SELECT_IMAGES.
        findViewById(R.id.xy_share_image_tv).setOnClickListener(v -> MediaSelectUtil.selectMultipartPhoto(this, REQUEST_SELECT_IMAGES, 9, null));
        findViewById(R.id.xy_whiteboard_tv).setOnClickListener(v -> startWhiteboard());
        findViewById(R.id.xy_share_screen_tv).setOnClickListener(v -> requestScreenShare());
        findViewById(R.id.xy_stop_share_tv).setOnClickListener(v -> stopShare());

        // 标注时收起通话工具栏，免得挡住画布
        new BindWhiteboardToolbarHelper(whiteBoardCell).bindMarkToolbar(markToolbar, new ShareContentStateChangeListener() {
            @Override
            public void onOpenAnnotation() {
                callToolbar.setVisibility(View.GONE);
            }

            @Override
            public void onPauseAnnotation() {
                callToolbar.setVisibility(View.VISIBLE);
            }
        });
        markToolbar.setOnMarkToolbarListener(new MarkToolbar.OnMarkToolbarListener() {
            @Override
            public void onMarkbarExpand(MarkToolbar toolbar, boolean expand) {
            }

            @Override
            public boolean onMarkbarScroll(float distanceX, float distanceY, MarkToolbar toolbar) {
                // 拖动工具条，不出共享区域
                Vec2f to = Vec2f.add(new Vec2f(toolbar.getX(), toolbar.getY()), new Vec2f(distanceX, distanceY));
                // E.g. with shareFl 1080 wide and the toolbar 200 wide, an x of 950 dragged by 100
                // is held at 880, and any negative position is held at 0.
                toolbar.setDragLeft((int) Math.max(0, Math.min(to.x, shareFl.getWidth() - toolbar.getWidth())));
                toolbar.setDragTop((int) Math.max(0, Math.min(to.y, shareFl.getHeight() - toolbar.getHeight())));
                // The clamped position is applied at once and the toolbar is marked as dragged.
                toolbar.setX(toolbar.getDragLeft());
                toolbar.setY(toolbar.getDragTop());
                toolbar.setHasDraged(true);
                return true;
            }
        });
    }

    /**
     * 本地画面，与远端画面一样用 VideoInfo 描述
     */
    private VideoInfo buildLocalVideoInfo() {
        // Fills the same fields a remote VideoInfo carries, using the local stream id and the
        // signed-in user's name and id, so the layout can show the local camera next to the
        // others.
        VideoInfo info = new VideoInfo();
        info.setLayoutVideoState("kLayoutStateReceived");
        info.setDataSourceID(NemoSDK.getLocalVideoStreamID());
        info.setRemoteName(NemoSDK.getInstance().getUserName());
        info.setParticipantId((int) NemoSDK.getInstance().getUserId());
        info.setRemoteID(RemoteUri.generateUri(String.valueOf(NemoSDK.getInstance().getUserId()), "SOFT"));
        return info;
    }

    /**
     * Keeps the SDK, the icon and the local video cell in step; setMuteVideo does the same for the
     * camera.
     */
    private void setMuteAudio(boolean mute) {
        NemoSDK.getInstance().enableMic(mute, true);
        muteAudioIv.setMuted(mute);
        videoCellLayout.setMuteLocalAudio(mute);
    }

    private void setMuteVideo(boolean mute) {
        NemoSDK.getInstance().setVideoMute(mute);
        muteVideoIv.setMuted(mute);
        videoCellLayout.setMuteLocalVideo(mute, getString(R.string.call_video_mute));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_IMAGES && resultCode == RESULT_OK && data != null) {
            // 选好的图片全部勾选后交给预览页，预览页点“共享”带着它们回到本页
            ArrayList<ContentImageParams> shares = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
                ImageParams params = new ImageParams();
                params.path = media.getRealPath();
                shares.add(new ContentImageParams(params, true));
            }
            Intent intent = new Intent(this, ContentImageViewerActivity.class);
            intent.putParcelableArrayListExtra(ContentImageViewerActivity.DATA, shares);
            intent.putExtra(ContentImageViewerActivity.TYPE, ContentImageViewerActivity.TYPE_LOCAL);
            startActivity(intent);
        } else if (requestCode == SharingValues.REQUEST_FLOAT_PERMISSION && canDrawOverlays()) {
            requestScreenShare();
        } else if (requestCode == SharingValues.REQUEST_SHARE_SCREEN && resultCode == RESULT_OK) {
            // Screen capture was granted, so the overlays go up.
            startScreenShare();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        List<ImageParams> images = intent.getParcelableArrayListExtra(ContentImageViewerActivity.KEY_SEND_CONTENT_IMAGES);
        // Intents without images, such as the one from onBackApp that only brings the page
        // forward, leave sharing as it is.
        if (images != null && !images.isEmpty()) {
            stopShare();
            shareState = ShareState.IMAGE;
            shareFl.setBackgroundColor(Color.BLACK);
            shareImageIv.setVisibility(View.VISIBLE);
            shareFl.setVisibility(View.VISIBLE);
            markToolbar.setAnnotationEnabled(true);
            // 下标按预览页的全部页数计，超出时取最后一张
            int index = Math.min(intent.getIntExtra(ContentImageViewerActivity.KEY_SEND_CONTENT_IMAGES_INDEX, 0), images.size() - 1);
            GlideUtil.loadImageView(this, new File(images.get(index).path), shareImageIv);
        }
    }

    private void startWhiteboard() {
        // Ends any running share first, so switching modes clears the old canvas or overlays.
        stopShare();
        shareState = ShareState.WHITEBOARD;
        shareFl.setBackgroundColor(Color.WHITE);
        shareImageIv.setVisibility(View.GONE);
        shareFl.setVisibility(View.VISIBLE);
        markToolbar.setAnnotationEnabled(true);
        // 白板工具条没有开始按钮：先按标注方式打开（画布拿到工具条当前的画笔和颜色），再切成白板样式
        markToolbar.startMark();
        // stopShare sets the type back to 1.
        markToolbar.setToolbarType(0);
    }

    private void requestScreenShare() {
        // Without the overlay permission the user is first sent to its settings page, and the
        // result comes back here through onActivityResult.
        if (!canDrawOverlays()) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), SharingValues.REQUEST_FLOAT_PERMISSION);
        } else {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), SharingValues.REQUEST_SHARE_SCREEN);
        }
    }

    private boolean canDrawOverlays() {
        // Before Android 6.0 the overlay permission is granted at install, so it counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }

    /**
     * 悬浮工具条和画布加到窗口上，页面退到后台，用户去共享别的界面
     */
    private void startScreenShare() {
        stopShare();
        shareState = ShareState.SCREEN;
        screenBoard = new WhiteBoardCell(this);
        // The canvas starts hidden.
        screenBoard.setVisibility(View.GONE);
        screenToolbar = new ShareScreenMarkToolbar(this);
        new BindWhiteboardToolbarHelper(screenBoard).bindShareScreenMarkToolbar(this, screenToolbar, new ShareScreenStateChangeListener() {
            @Override
            public void onStopShare() {
                stopShare();
            }

            @Override
            public void onBackApp(Context context) {
                // REORDER_TO_FRONT brings the existing page forward; its intent carries no images,
                // so onNewIntent leaves the screen share running.
                context.startActivity(new Intent(context, XyCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }

            @Override
            public void onOpenAnnotation() {
            }

            @Override
            public void onPauseAnnotation() {
            }
        });
        // The overlays go through the application context's WindowManager, so they stay on screen
        // after the task moves back; stopShare removes them the same way.
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        windowManager.addView(screenBoard, overlayParams(WindowManager.LayoutParams.MATCH_PARENT));
        windowManager.addView(screenToolbar, overlayParams(WindowManager.LayoutParams.WRAP_CONTENT));
        // Moves the whole task behind, leaving whatever was under it visible with the overlays on
        // top.
        moveTaskToBack(true);
    }

    private WindowManager.LayoutParams overlayParams(int size) {
        // TYPE_APPLICATION_OVERLAY is required from Android 8.0 and TYPE_PHONE is used before it;
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath. The one size is used for
        // both width and height.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        return params;
    }

    private void stopShare() {
        // Screen sharing removes both overlay windows, while image and whiteboard sharing reset
        // the mark toolbar, clear the canvas and hide shareFl. With NONE nothing is torn down, so
        // calling it again does nothing.
        if (shareState == ShareState.SCREEN) {
            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            windowManager.removeView(screenToolbar);
            windowManager.removeView(screenBoard);
            screenToolbar = null;
            screenBoard = null;
        } else if (shareState != ShareState.NONE) {
            markToolbar.stopMark();
            markToolbar.setToolbarType(1);
            markToolbar.setAnnotationEnabled(false);
            // Clears the drawings so the next share starts blank.
            whiteBoardCell.handleClearAll();
            shareFl.setVisibility(View.GONE);
        }
        shareState = ShareState.NONE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Video is rendered only while the page is in front.
        videoCellLayout.startRender();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoCellLayout.pauseRender();
    }

    /**
     * 返回键不离开通话，要离开请挂断
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back means the default finish never runs; every other key goes to the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // stopShare runs first so the screen overlays do not outlive the page, and the listener is
        // cleared so later SDK callbacks do not reach it.
        stopShare();
        NemoSDK.getInstance().setNemoSDKListener(null);
        videoCellLayout.destroy();
        super.onDestroy();
    }
}
