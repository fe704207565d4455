/*
 * Shows one circle's feed of posts. The circle id is read from the intent, the presenter fetches
 * the circle detail, and only after that succeeds is the first page of posts requested.
 * Pull-to-refresh and load-more then call getList, using the last post's id as the paging cursor.
 * A single VideoView is moved into the video card of whichever row plays, and mCurPos and mLastPos
 * track that row so a pause can release it and a resume can restart it. EventBus events update
 * like and comment counts in place, or reload the list.
 */
package com.dalveza.blswlm.ui.activity.circle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.adapter.CircleDynamicAdapter;
import com.dalveza.blswlm.cache.ProxyVideoCacheManager;
import com.dalveza.blswlm.customer.PortraitWhenFullScreenController;
import com.dalveza.blswlm.databinding.ActivitySchoolCircleDetailsBinding;
import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.dalveza.blswlm.event.CircleDynamicEvent;
import com.dalveza.blswlm.event.DynamicAppraiseEvent;
import com.dalveza.blswlm.event.DynamicCreateEvent;
import com.dalveza.blswlm.event.DynamicZanEvent;
import com.dalveza.blswlm.mvp.circle.SchoolCircleDetailsCovenant;
import com.dalveza.blswlm.mvp.circle.SchoolCircleDetailsPresenter;
import com.dalveza.blswlm.ui.activity.dynamic.DynamicDetailsActivity;
import com.dalveza.blswlm.utils.Utils;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.L;

/**
 * @apiNote 圈子动态
 */
public class SchoolCircleDetailsActivity extends BaseMvpActivity<ActivitySchoolCircleDetailsBinding,
        SchoolCircleDetailsPresenter> implements SchoolCircleDetailsCovenant.MvpView {

    /**
     * Kept so startPlay can look up a row's view by adapter position; assigned in initView.
     */
    private LinearLayoutManager linearLayoutManager;
    private CircleDynamicAdapter listAdapter;
    /**
     * Read once from the intent, then passed to the send screen, the adapter and the presenter
     * through getCircleId and getCircleIds; null if the extra is absent.
     */
    private String circleId;//圈子id

    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        // Runs before the view is set, so circleId is ready when setTitleBar and initView use it.
        circleId = getIntent().getStringExtra("circleId");
        return true;
    }

    @Override
    protected void setTitleBar(@Nullable Bundle savedInstanceState) {
        // The right text opens the post composer for this circle with an empty circle name;
        // NoDoubleClickListener drops repeated taps.
        titleBar.setTitleMainText("圈子动态")
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        //发动态
                        ActivityUtils.startActivity(new Intent(mContext, DynamicSendActivity.class)
                                .putExtra("circleName", "")
                                .putExtra("circleId", circleId));
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The adapter gets the presenter and an empty list; the list callbacks below clear or fill
        // this same list in place and then notify.
        listAdapter = new CircleDynamicAdapter(mvpPresenter, new ArrayList<>());
        listAdapter.setCircleId(circleId);
        viewBinding.recycler.setLayoutManager(linearLayoutManager = new LinearLayoutManager(mContext));
        // Every row gets 10dp on the left, right and bottom, and only the first row also gets 10dp
        // on top, so the gap between two rows is 10dp, not 20.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }
        });
        viewBinding.recycler.setAdapter(listAdapter);

        listAdapter.setOnClickVideoPlayer(new CircleDynamicAdapter.OnClickVideoPlayer() {
            @Override
            public void onClickVideo(int position) {
                // mVideoView is only created by initVideoView near the end of this method, so a
                // tap before then is ignored.
                if (mVideoView == null) return;
                startPlay(position);
            }
        });

        //点击整体  看详情
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //详情
                startActivity(new Intent(mContext, DynamicDetailsActivity.class)
                        .putExtra("dynamicId", listAdapter.getData().get(position).getId()));
            }
        });

        //关闭上拉回弹
        viewBinding.refreshLayout.setEnableOverScrollDrag(false);
        //关闭越界显示（越界回弹）
        viewBinding.refreshLayout.setEnableOverScrollBounce(false);
        // 上拉加载更多
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The id of the last loaded post is the paging cursor; with 20 posts, the id at
                // index 19 is sent. With no posts there is no cursor, so the load-more ends at
                // once as failed.
                if (listAdapter.getItemCount() > 0) {
                    mvpPresenter.getList(listAdapter.getData().get(listAdapter.getItemCount() - 1).getId(),
                            "pullUpLoadMore");
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        //下拉刷新
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An empty cursor asks for the first page; onGetListSuccess then replaces the list
                // instead of appending.
                mvpPresenter.getList("", "refresh");
            }
        });
        //异常点
        viewBinding.loadingLayout.showEmptyStatus();
        // Reload starts again from the circle detail, because the list is only requested once the
        // detail arrives.
        viewBinding.loadingLayout.setOnReloadListener((v, position) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetail();
        });
        initVideoView();
        viewBinding.loadingLayout.showLoadingStatus();
        // Loading overlay first, then the detail request; onGetDetailSuccess chains to the first
        // list request.
        mvpPresenter.getDetail();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected SchoolCircleDetailsPresenter createPresenter() {
        return new SchoolCircleDetailsPresenter(this);
    }

    /**
     * One VideoView serves every row; it is taken out of one card and inserted into another as
     * playback moves.
     */
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;

    /**
     * mCurPos is the adapter position now playing, or -1 for none; mLastPos keeps the position
     * that was playing when the player went idle, which resume uses.
     */
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;

    private void initVideoView() {
        mVideoView = new VideoView(mContext);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        // The error, complete, title and gesture components are shared by all rows; each row's
        // prepare view is added later, in startPlay.
        mController = new PortraitWhenFullScreenController(mContext);
        mErrorView = new ErrorView(mContext);
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(mContext);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(mContext);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new GestureView(mContext));
        // Lets the controller follow device rotation; releaseVideoView forces portrait back.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);

        viewBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //在滑动停止之后，自动播放视频
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Auto-play runs only once scrolling has stopped, not during a fling.
                    autoPlayVideo(recyclerView);
                }
            }

            private void autoPlayVideo(RecyclerView recyclerView) {
                if (recyclerView == null) return;
                // Scans the attached children from the top and plays the first fully visible video
                // card, then returns so only one row starts. The visible rect must run from 0 to
                // the card height: for a 600px card, 0..600 plays, while 50..600 is clipped and
                // skipped.
                final int count = recyclerView.getChildCount();
                L.d("ChildCount:" + count);
                for (int i = 0; i < count; i++) {
                    View view = recyclerView.getChildAt(i);
                    if (view != null) {
                        RecyclerViewHolder viewHolder = (RecyclerViewHolder) view.getTag();
                        if (viewHolder.getView(R.id.cvItemVideoCard) == null) continue;
                        // Only rows with the video card and view type 3 are considered. A child
                        // that fails either check is skipped and the scan goes on.
                        if (viewHolder.getItemViewType() != 3) continue;
                        Rect rect = new Rect();
                        viewHolder.getView(R.id.cvItemVideoCard).getLocalVisibleRect(rect);
                        int height = viewHolder.getView(R.id.cvItemVideoCard).getHeight();
                        if (rect.top == 0 && rect.bottom == height) {
                            startPlay(viewHolder.getAbsoluteAdapterPosition());
                            return;
                        }
                    }
                }
            }
        });
        viewBinding.recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row scrolls off and its card's first child is the shared player, playback
                // is released unless the player is full screen. Index 0 matches where startPlay
                // inserts the player.
                FrameLayout frameLayout = view.findViewById(R.id.cvItemVideoCard);
                if (frameLayout != null) {
                    View v = frameLayout.getChildAt(0);
                    if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            }
        });
    }

    protected void startPlay(int position) {
        // Tapping the row that is already playing does nothing.
        if (mCurPos == position) return;
        if (mVideoView == null) {
            return;
        }
        // Releases the current playback first, so only one row plays at a time.
        if (mCurPos != -1) {
            // 释放之前的
            releaseVideoView();
        }
        // The first entry of the post's photos is used as the video address.
        DynamicInfo videoBean = listAdapter.getData().get(position);
        String playUrl = ProxyVideoCacheManager.getProxy(mContext)
                .getProxyUrl(videoBean.getPhotos().get(0));
        mVideoView.setUrl(playUrl);
        mVideoView.setUrl(videoBean.getPhotos().get(0));
        mTitleView.setTitle("");
        // If the row is not laid out, the method returns after setting the URL, without attaching
        // or starting, and mCurPos stays as it was.
        View itemView = linearLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) itemView.getTag();
        mController.addControlComponent((IControlComponent) viewHolder.getView(R.id.prepareView), true);
        // A view can have only one parent, so the player is detached from any earlier card before
        // being inserted at index 0 of this one.
        Utils.removeViewFormParent(mVideoView);
        CardView cardView = viewHolder.getView(R.id.cvItemVideoCard);
        cardView.addView(mVideoView, 0);
        //将VideoView添加到VideoViewManager
        VideoViewManager.instance().add(mVideoView, "list");
        //开始播放
        mVideoView.start();
        // Set only after start, so any early return above leaves mCurPos unchanged.
        mCurPos = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the player; the idle callback stores the position in
        // mLastPos for resume.
        pause();
    }

    /**
     * 由于onPause必须调用，所以把onPause方法放到外面调用
     */
    public void pause() {
        releaseVideoView();
    }

    /**
     * 由于onResume必须调用，所以把onResume方法放到外面调用
     */
    public void resume() {
        // -1 means nothing was playing when the screen paused.
        if (mLastPos == -1) return;
        //恢复上次播放的位置
        if (mVideoView != null) {
            startPlay(mLastPos);
        }
    }

    /**
     * 释放VideoView
     */
    private void releaseVideoView() {
        if (mVideoView == null) return;
        // After release, full screen is exited and the orientation forced to portrait. Resetting
        // mCurPos to -1 keeps a later startPlay on the same position from being ignored.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    /**
     * 由于onBackPressed属于activity内部方法，所以需要把返回键的处理逻辑放到Activity中调用
     */
    @Override
    public void onBackPressed() {
        if (mVideoView == null) {
            super.onBackPressed();
            return;
        }
        // The player handles back first, for example to leave full screen; only if it does not
        // consume the press does the activity close.
        if (mVideoView.onBackPressed()) return;
        super.onBackPressed();
    }

    /**
     * 分页获取动态列表
     *
     * @param data 数据
     */
    @Override
    public void onGetListSuccess(List<DynamicInfo> data) {
        // A first load shown under the loading overlay switches to the content.
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }

        //上拉加载更多成功
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            //分页需要如此
            listAdapter.getData().addAll(data);
            listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - data.size(),
                    data.size());
        } else {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(data);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }

        if (viewBinding.loadingLayout.isLoading()) {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(data);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        //无数据了
        if (code == -800) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(msg);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            //有数据 错误
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(msg);
            }
        }
    }

    //圈子详情
    private CircleDetailEntity circleDetailEntity;

    @Override
    public void onGetDetailSuccess(CircleDetailEntity entity) {
        //获取圈子详情
        this.circleDetailEntity = entity;
        // The user counts as admin when the role is below 3 or the circle's uid equals the
        // logged-in uid; another user with role 3 is not an admin.
        listAdapter.setCircleAdmin(circleDetailEntity.getRole() < 3 ||
                circleDetailEntity.getCircle().getUid()
                        .equals(MmkvLoginScopeUtil.getUID()));
        // The title bar is renamed to the circle's name once the detail arrives.
        viewBinding.titleBar.setTitleMainText(circleDetailEntity.getCircle().getName());
        //获取列表
        mvpPresenter.getList("", "refresh");
    }

    @Override
    public void onGetDetailFailure(int code, String msg) {
        //根据状态码显示空或错误
        if (code == -800) {
            // The same -800 rule as the list: empty state for that code, error state for any
            // other.
            viewBinding.loadingLayout.showEmptyStatus(msg);
        } else {
            viewBinding.loadingLayout.showErrorStatus(msg);
        }
    }

    @Override
    public String getCircleId() {
        return circleId;
    }

    @Override
    public List<String> getCircleIds() {
        // Returns a fixed-size list holding just this circle's id.
        return Arrays.asList(circleId);
    }

    @Subscribe
    public void onDynamicZanEvent(DynamicZanEvent dynamicZanEvent) {
        //更新那条动态的点赞状态和点赞数
        for (int position = 0; position < listAdapter.getItemCount(); position++) {
            if (listAdapter.getData().get(position).getId().equals(dynamicZanEvent.getId())) {
                listAdapter.getData().get(position).setLike(dynamicZanEvent.isLike());
                listAdapter.getData().get(position).setLikeNum(listAdapter.getData().get(position).getLikeNum() +
                        (dynamicZanEvent.isLike() ? 1 : -1));
                listAdapter.notifyItemChanged(position);
            }
        }
    }

    @Subscribe
    public void onDynamicAppraiseEvent(DynamicAppraiseEvent dynamicAppraiseEvent) {
        //更新那条动态的评论数
        for (int position = 0; position < listAdapter.getItemCount(); position++) {
            // Each matching post's comment count grows by one for each event.
            if (listAdapter.getData().get(position).getId().equals(dynamicAppraiseEvent.getId())) {
                listAdapter.getData().get(position).setCommentNum(listAdapter.getData().get(position).getCommentNum() + 1);
                listAdapter.notifyItemChanged(position);
            }
        }
    }

    @Subscribe
    public void onDynamicCreateEvent(DynamicCreateEvent dynamicCreateEvent) {
        // A new post reloads the first page of the list behind the loading overlay.
        viewBinding.loadingLayout.showLoadingStatus();
        //重新获取列表
        mvpPresenter.getList("", "refresh");
    }

    @Subscribe
    public void onCircleDynamicEvent(CircleDynamicEvent circleDynamicEvent) {
        // Events for other circles are ignored; for this circle, only the empty state is shown
        // when the list has no items, and the data is left untouched.
        if (!circleDynamicEvent.getCircleId().equals(getCircleId())) return;
        //列表为空时显示空状态
        if (listAdapter.getItemCount() <= 0) {
            viewBinding.loadingLayout.showEmptyStatus("暂无数据");
        }
    }
}
