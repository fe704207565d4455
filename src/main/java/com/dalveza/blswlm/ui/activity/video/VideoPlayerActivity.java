/*
 * Plays one video URL in an activity with a StandardVideoController. The start helpers put
 * playUrl, title and an optional thumb into the intent. beforeSetView reads the URL and title;
 * initView then builds the controller from prepare, complete, error, title, bottom-control and
 * gesture components and starts playback. The URL decides between live and on-demand controls. The
 * player is resumed, paused and released along with the activity lifecycle.
 */
package com.dalveza.blswlm.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityVideoPlayerBinding;
import com.belratro.common.base.BaseActivity;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

public class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding> {


    /**
     * Both are filled in beforeSetView before initView runs. playUrl must not be null, because
     * initView calls contains on it.
     */
    private String playUrl, title;
    private StandardVideoController mController;

    public static void start(Context context, String title, String playUrl) {
        ActivityUtils.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putExtra("playUrl", playUrl).putExtra("title", title));
    }

    /**
     * Without this overload there is no "thumb" extra, and the cover is loaded from playUrl
     * instead.
     */
    public static void start(Context context, String title, String playUrl, String thumb) {
        ActivityUtils.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putExtra("playUrl", playUrl).putExtra("thumb", thumb).putExtra("title", title));
    }


    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        playUrl = getIntent().getStringExtra("playUrl");
        title = getIntent().getStringExtra("title");
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adaptCutoutAboveAndroidP();
        viewBinding.titleBar.setTitleMainText(title);
        mController = new StandardVideoController(this);
        mController.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面


        prepareView.setClickStart();
        //自定义封面可以为任何视图,
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        String thumbPath = getIntent().getStringExtra("thumb");
        // A missing or blank thumb makes Glide load the video URL itself as the cover image.
        Glide.with(this).load(StringUtils.isTrimEmpty(thumbPath) ? playUrl : thumbPath).into(thumb);
        mController.addControlComponent(prepareView);


        CompleteView completeView = new CompleteView(this); //自动完成播放界面
        mController.addControlComponent(completeView);

        ErrorView errorView = new ErrorView(this); //错误界面
        mController.addControlComponent(errorView);

        TitleView titleView = new TitleView(this);  //小标题及时间
        mController.addControlComponent(titleView);
        //根据是否为直播设置不同的底部控制条
        boolean isLive = playUrl.contains(".flv") || playUrl.contains(".hls") || playUrl.startsWith("rtmp://");
        if (isLive)
            mController.addControlComponent(new LiveControlView(this));
        else {
            VodControlView vodControlView = new VodControlView(this);
            mController.addControlComponent(vodControlView);
        }

        GestureView gestureView = new GestureView(this);
        mController.addControlComponent(gestureView);
        //根据是否为直播决定是否需要滑动调节进度
        mController.setCanChangePosition(!isLive);

        //设置标题
        titleView.setTitle(title);

        mController.setEnableInNormal(true);

        viewBinding.player.setVideoController(mController);
        viewBinding.player.setUrl(playUrl);
        viewBinding.player.start();
    }

    private void adaptCutoutAboveAndroidP() {
        // 刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= 28) {
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources once the activity is gone; it is not reused afterward.
        viewBinding.player.release();
    }

    @Override
    public void onBackPressed() {
        // The player first gets a chance to consume back (e.g. to exit fullscreen); otherwise
        // back finishes the activity unless the controller is locked.
        if (viewBinding.player == null || !viewBinding.player.onBackPressed()) {
            // While the controller is locked, back is swallowed entirely.
            if (!mController.isLocked())
                super.onBackPressed();
        }
    }
}
