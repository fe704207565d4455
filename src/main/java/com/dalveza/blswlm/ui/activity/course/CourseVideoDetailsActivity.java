/*
 * Shows one course's recorded video along with its details. The course id comes from the launch
 * intent, and initView shows the loading state and asks the presenter for details. Only when
 * onGetDetailsSuccess stores the returned course are the header, player and tab pager built, in
 * that order, because initVideo and initBottomTab both read the course field. The player follows
 * the activity's resume, pause and destroy calls. On destroy, an exit event carrying the room and
 * course ids is posted on the default EventBus, and the presenter reads those same ids back
 * through getRoomId and getCourseId.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.ActivityCourseVideoDetailsBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.event.CloudClassRoomMemberExitEvent;
import com.dalveza.blswlm.mvp.course.CourseVideoDetailsCovenant;
import com.dalveza.blswlm.mvp.course.CourseVideoDetailsPresenter;
import com.dalveza.blswlm.ui.fragment.course.CourseLiveIntroduceFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;

public class CourseVideoDetailsActivity extends BaseMvpActivity<ActivityCourseVideoDetailsBinding, CourseVideoDetailsPresenter> implements CourseVideoDetailsCovenant.MvpView {

    /**
     * Course id from the intent extra "id". It is checked for being non-blank before the view is
     * set and is returned unchanged by getCourseId.
     */
    private String id;
    private PrepareView prepareView;
    /**
     * Null until details load; getRoomId falls back to an empty string while it is null.
     */
    private CourseEntity course;
    private FragmentViewPagerAdapter bottomAdapter ;


    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // A null, empty or whitespace-only id shows a toast, finishes the activity and returns
        // false, so no details request is made.
        if (StringUtils.isTrimEmpty(id)) {
            showToast("参数异常");
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reload repeats the same loading-then-fetch sequence as the first load, so a failed
        // request can be retried from the layout.
        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                viewBinding.loadingLayout.showLoadingStatus();
                mvpPresenter.getDetails();
            }
        });
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDetails();
    }

    private void initBottomTab(){
        // A single tab holding the course description, built from the course stored on the
        // successful load.
        bottomAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(
                CourseLiveIntroduceFragment.getInstance(course.getDesc())
        )), new String[]{"课程介绍"});
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the adapter that backs the pager, so tabs and pages stay
                // the same in number.
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                // Normal and selected colors are the same, so the active tab is marked only by the
                // gradient indicator.
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setText(bottomAdapter.getPageTitle(index));
                titleView.setTextSize(13);
                // Each title captures its own index, so clicking a title moves the pager to that
                // page.
                titleView.setOnClickListener(v -> viewBinding.vpBottomPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(context);
                indicator.setMode(CustomerLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setXOffset(SizeUtils.dp2px(9));
                indicator.setStartColor(ContextCompat.getColor(mContext, R.color.color0090D7));
                indicator.setEndColor(ContextCompat.getColor(mContext, R.color.color51D2BE));
                return indicator;
            }
        });
        viewBinding.magicBottomIndicator.setNavigator(navigator);
        // Binding makes the indicator follow pager swipes as well as title clicks.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);
    }

    @Override
    protected CourseVideoDetailsPresenter createPresenter() {
        return new CourseVideoDetailsPresenter(this);
    }

    private void initVideo(){
        // Runs on each successful details load and reads the cover and video URLs from course,
        // which must already be set.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(true);
        prepareView = new PrepareView(this);
        prepareView.setClickStart();
        // The cover image is loaded into the prepare view's thumbnail, so it shows before playback
        // starts.
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        GlideUtil.loadImageView(this, course.getCoverUrl(), thumb);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new GestureView(this));
        controller.setCanChangePosition(true);
        viewBinding.player.setVideoController(controller);
        // With a blank video URL the controller and cover are still set, but nothing plays and no
        // download action appears in the title bar.
        if(!StringUtils.isTrimEmpty(course.getVideoUrl())){
            viewBinding.player.setUrl(course.getVideoUrl());
            viewBinding.player.start();
            //下载
            viewBinding.titleBar.setRightText("下载").setOnRightTextClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Download hands the video URL to whichever app handles ACTION_VIEW for it,
                    // rather than saving the file inside this activity.
                    Uri url = Uri.parse(course.getVideoUrl());
                    Intent intent=new Intent(Intent.ACTION_VIEW, url);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity closes only when the player does
        // not consume it.
        if (!viewBinding.player.onBackPressed()) {
            super.onBackPressed();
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
        // Posted before the player is released. If details never loaded, the room id is empty
        // while the course id is still the intent's value.
        EventBus.getDefault().post(new CloudClassRoomMemberExitEvent(getRoomId(),getCourseId()));
        viewBinding.player.release();
        super.onDestroy();
    }

    @Override
    public void onGetDetailsSuccess(CourseEntity data) {
        // Stored first because initVideo, initBottomTab and getRoomId all read this field.
        this.course = data;
        viewBinding.loadingLayout.showSuccessStatus();
        viewBinding.tvCourseTitle.setText(data.getName());
        // The label text is always set, then hidden when the source is empty. For example, a null
        // source still yields the text "来源：null", but the view is GONE.
        viewBinding.tvResourceFrom.setText("来源："+data.getResourceFrom());
        viewBinding.tvResourceFrom.setVisibility(ObjectUtils.isNotEmpty(data.getResourceFrom())?View.VISIBLE:View.GONE);
        GlideUtil.loadImageViewCircleCrop(mContext,  data.getAvatar(), viewBinding.ivUserAvatar, R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        // Prefers a non-blank company name and otherwise falls back to the nickname.
        viewBinding.tvUserName.setText(!StringUtils.isTrimEmpty(data.getCompanyName())?data.getCompanyName():data.getNickName());
        viewBinding.tvUserTime.setText(data.getAddTime());
        initVideo();
        initBottomTab();
        // Called only after the page is built, so it happens once per successful load.
        mvpPresenter.saveLook();
    }

    @Override
    public void onGetDetailsFailure(int errorCode, String errorMessage) {
        // -800 shows the empty view, and any other code shows the error view with the same code
        // and message.
        if(errorCode == -800){
            viewBinding.loadingLayout.showEmptyStatus(errorCode, errorMessage);
        }else{
            viewBinding.loadingLayout.showErrorStatus(errorCode, errorMessage);
        }
    }

    @Override
    public String getRoomId() {
        // Returns an empty string rather than null before details arrive, which matters because
        // onDestroy can run before any load succeeds.
        return course!=null?course.getRoomId():"";
    }

    @Override
    public String getCourseId() {
        return id;
    }
}
