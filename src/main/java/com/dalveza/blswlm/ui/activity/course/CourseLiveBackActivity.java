/*
 * Plays back recorded course videos and shows the course details. The course id comes from the
 * "id" extra and is checked before the layout is set; the presenter then fetches the details,
 * reading the id through getCourseId. On success the course is stored and drives three things: the
 * header, the video player with a horizontal strip of one thumbnail per video file, and a single
 * course-introduction tab. The player follows the activity's resume, pause and destroy calls, and
 * it gets back presses first.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.ActivityCourseLiveBackBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.mvp.course.CourseLiveBackCovenant;
import com.dalveza.blswlm.mvp.course.CourseLiveBackPresenter;
import com.dalveza.blswlm.ui.fragment.course.CourseLiveIntroduceFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;

public class CourseLiveBackActivity extends BaseMvpActivity<ActivityCourseLiveBackBinding, CourseLiveBackPresenter> implements CourseLiveBackCovenant.MvpView {
    /**
     * Tab pager adapter, created only after the details arrive because its single page needs the
     * course description.
     */
    private FragmentViewPagerAdapter bottomAdapter;
    /**
     * Holds one URL per video file. Each cell shows the course cover rather than an image of its
     * own video.
     */
    private RecyclerCommonAdapter<String> thumbGridAdapter;
    /**
     * Null until onGetDetailsSuccess. initVideo and initBottomTab both dereference it, so they
     * must run only after it is set.
     */
    private CourseEntity course;
    private PrepareView prepareView;
    /**
     * Course id from the launching intent, handed to the presenter through getCourseId.
     */
    private String id;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // A null, empty or whitespace-only id closes the activity here, before any request is
        // made, and the method returns false; otherwise it returns true.
        if (StringUtils.isTrimEmpty(id)) {
            showToast("参数异常");
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.loadingLayout.setOnReloadListener((v, index) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetails();
        });
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDetails();
    }

    /**
     * Must run after course is set, because the single introduction fragment is built from
     * course.getDesc(). The strip mirrors the one on the course home screen, but with dark title
     * text and a custom indicator.
     */
    private void initBottomTab() {
        bottomAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(
                        CourseLiveIntroduceFragment.getInstance(course.getDesc())
                )),
                new String[]{"课程介绍"});
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView clipPagerTitleView = new HomePagerTitleView(context);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                clipPagerTitleView.setText(bottomAdapter.getPageTitle(index));
                clipPagerTitleView.setTextSize(13f);
                clipPagerTitleView.setOnClickListener(view -> viewBinding.vpBottomPage.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(context);
                indicator.setMode(CustomerLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(4f));
                indicator.setRoundRadius(SizeUtils.dp2px(2f));
                indicator.setXOffset(SizeUtils.dp2px(9f));
                indicator.setStartColor(ContextCompat.getColor(mContext, R.color.color0090D7));
                indicator.setEndColor(ContextCompat.getColor(mContext, R.color.color51D2BE));
                return indicator;
            }
        });
        viewBinding.magicBottomIndicator.setNavigator(navigator);
        // Binding after the navigator is set lets page scrolls move the indicator.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);
    }

    @Override
    protected CourseLiveBackPresenter createPresenter() {
        return new CourseLiveBackPresenter(this);
    }

    private void initVideo() {
        // Thumbnails scroll horizontally, with 13dp of spacing to the right of each item.
        viewBinding.nsgvThumbGrid.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        viewBinding.nsgvThumbGrid.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(13f);
            }
        });
        thumbGridAdapter = new RecyclerCommonAdapter<String >(mContext, R.layout.item_meeting_thumb_grid, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, String item, int index) {
                RelativeLayout content = (RelativeLayout) holder.getConvertView();
                ImageView logo = holder.getView(R.id.ivItemImage);
                holder.setVisible(R.id.ivItemGou,false);
                int padding = SizeUtils.dp2px(1f);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logo.getLayoutParams();
                // The selected cell, whose index equals currentThumbPosition, gets the app-colored
                // background and a 1dp inset on the image, so the background shows as a border.
                // Other cells reset the margins to 0, because a recycled view may still carry the
                // selected cell's margins.
                if (currentThumbPosition == index) {
                    content.setBackgroundResource(R.drawable.shape_round_8_app);
                    params.setMargins(padding, padding, padding, padding);
                    params.setMarginStart(padding);
                    params.setMarginEnd(padding);
                } else {
                    content.setBackgroundResource(R.drawable.shape_round_8);
                    params.setMargins(0, 0, 0, 0);
                    params.setMarginStart(0);
                    params.setMarginEnd(0);
                }
                logo.setLayoutParams(params);
                // Every cell loads the same course cover, with the rounded shape used as both
                // placeholder and error image.
                GlideUtil.loadImageView(mContext,course.getCoverUrl(),logo,R.drawable.shape_round_8,R.drawable.shape_round_8);
            }
        };
        viewBinding.nsgvThumbGrid.setAdapter(thumbGridAdapter);
        // Tapping the thumb that is already current does nothing. Tapping another index releases
        // the player, loads that file's URL, starts playback, and redraws the strip so the
        // highlight moves.
        thumbGridAdapter.setOnItemClickListener((views, holder, position) -> {
            if (currentThumbPosition == position) {
                return;
            }
            currentThumbPosition = position;
            thumbGridAdapter.notifyDataSetChanged();
            viewBinding.player.release();
            viewBinding.player.setUrl(course.getFileUrlList().get(currentThumbPosition));//设置视频地址
            viewBinding.player.start();
        });
        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);
        prepareView = new PrepareView(this);
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        // The prepare view shows the course cover as its thumbnail until playback begins.
        GlideUtil.loadImageView(this, course.getCoverUrl(), thumb);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new GestureView(this));
        controller.setCanChangePosition(true);
        viewBinding.player.setVideoController(controller);
        // With no file URLs the strip is hidden and nothing is loaded. Otherwise the first file
        // plays at once, and index 0 is marked current before the adapter is filled, so the first
        // cell is drawn highlighted.
        if (course.getFileUrlList() != null && course.getFileUrlList().size() > 0) {
            viewBinding.nsgvThumbGrid.setVisibility(View.VISIBLE);
            viewBinding.player.setUrl(course.getFileUrlList().get(0));//设置视频地址
            currentThumbPosition = 0;
            thumbGridAdapter.getData().addAll(course.getFileUrlList());
            thumbGridAdapter.notifyDataSetChanged();
            viewBinding.player.start();
        }else{
            viewBinding.nsgvThumbGrid.setVisibility(View.GONE);
        }
    }
    /**
     * Index of the file currently loaded. It stays at -1 until a playlist exists, so no cell is
     * highlighted before then.
     */
    private int currentThumbPosition=-1;

    @Override
    public void onBackPressed() {
        // The activity closes only when the player reports that it did not handle the back press
        // itself.
        if (!viewBinding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the activity lifecycle: it resumes here and pauses in onPause.
        viewBinding.player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.player.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class runs its own destroy steps.
        viewBinding.player.release();
        super.onDestroy();
    }

    @Override
    public void onGetDetailsSuccess(CourseEntity data) {
        // The course is stored first because initVideo and initBottomTab both read it.
        course = data;
        viewBinding.loadingLayout.showSuccessStatus();
        viewBinding.tvCourseTitle.setText(course.getName());
        GlideUtil.loadImageViewCircleCrop(mContext, course.getAvatar(), viewBinding.ivUserAvatar, R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        viewBinding.tvUserName.setText(course.getNickName());
        viewBinding.tvUserTime.setText(course.getAddTime());
        initVideo();
        initBottomTab();
    }

    @Override
    public void onGetDetailsFailure(int errorCode, String msg) {
        // -800: no data
        if (errorCode == -800) {
            viewBinding.loadingLayout.showEmptyStatus(errorCode, msg);
        } else {
            viewBinding.loadingLayout.showErrorStatus(errorCode, msg);
        }
    }

    @Override
    public String getCourseId() {
        // Non-blank once beforeSetView has let the activity continue.
        return id;
    }
}
