/*
 * Shows a lazily loaded list of posts for the circle ids passed in the fragment arguments, and
 * plays videos inline in that list. Page requests go to the presenter, and its answers come back
 * through onGetListSuccess and onGetListFailure. These switch the loading layout between its
 * loading, empty, error and list states and set mHasLoadedOnce. One shared VideoView moves between
 * item cards: startPlay attaches it to a card, a scroll coming to rest picks the first fully
 * visible video item, and detaching or pausing releases it. EventBus like and comment events
 * update counts on matching items in place.
 */
package com.dalveza.blswlm.ui.fragment.circle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.adapter.CircleDynamicAdapter;
import com.dalveza.blswlm.cache.ProxyVideoCacheManager;
import com.dalveza.blswlm.customer.PortraitWhenFullScreenController;
import com.dalveza.blswlm.databinding.FragmentDynamicBottomListBinding;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.dalveza.blswlm.event.DynamicAppraiseEvent;
import com.dalveza.blswlm.event.DynamicZanEvent;
import com.dalveza.blswlm.mvp.circle.DynamicBottomListCovenant;
import com.dalveza.blswlm.mvp.circle.DynamicBottomListPresenter;
import com.dalveza.blswlm.ui.activity.dynamic.DynamicDetailsActivity;
import com.dalveza.blswlm.utils.Utils;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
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
 * Lazy loading relies on the inherited flags isVisible, isPrepared and mHasLoadedOnce, which
 * initView, refreshData and the two list callbacks set here.
 */
public class DynamicBottomListFragment extends BaseMvpLazyLoadFragment<FragmentDynamicBottomListBinding, DynamicBottomListPresenter> implements DynamicBottomListCovenant.MvpView {

    private CircleDynamicAdapter listAdapter;
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;
    /**
     * A value of -1 means nothing is playing. startPlay sets it only after starting, and
     * releaseVideoView and the IDLE listener both set it back to -1.
     */
    protected int mCurPos = -1;
    /**
     * Starts at -1 because mCurPos is -1 when fields are initialised. The IDLE listener copies
     * mCurPos here before clearing it, so resume knows which item to restart.
     */
    protected int mLastPos = mCurPos;
    /**
     * Kept so that startPlay can look up the laid-out item view for an adapter position.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The adapter starts empty. Every later load writes into its getData() list and then
        // notifies it.
        listAdapter = new CircleDynamicAdapter(mvpPresenter, new ArrayList<>());
        viewBinding.recycler.setLayoutManager(linearLayoutManager = new LinearLayoutManager(mContext));
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int spanSize) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceRight(int position, int spanSize) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int spanSize) {
                // Only the first item gets a top gap. Every item has a 10dp bottom gap, so
                // adjacent items end up 10dp apart rather than 20dp.
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int spanSize) {
                return SizeUtils.dp2px(10);
            }
        });
        viewBinding.recycler.setAdapter(listAdapter);
        listAdapter.setOnClickVideoPlayer(new CircleDynamicAdapter.OnClickVideoPlayer() {
            @Override
            public void onClickVideo(int position) {
                if (mVideoView == null) {
                    return;
                }
                startPlay(position);
            }
        });
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // pos indexes the adapter data directly, and that item's id goes to the details
                // screen as "dynamicId".
                startActivity(new Intent(mContext, DynamicDetailsActivity.class).putExtra("dynamicId", listAdapter.getData().get(pos).getId()));
            }
        });
        viewBinding.refreshLayout.setEnableOverScrollDrag(false);
        viewBinding.refreshLayout.setEnableOverScrollBounce(false);
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The id of the last loaded item is the paging cursor. With no items there is
                // nothing to page after, so the load-more spinner ends as failed.
                if (listAdapter.getItemCount() > 0) {
                    mvpPresenter.getList(listAdapter.getData().get(listAdapter.getItemCount() - 1).getId(), "pullUpLoadMore");
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        // The list stays in the empty state until lazyLoad or a reload switches it to loading.
        viewBinding.loadingLayout.showEmptyStatus();
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            // A reload only sends a request when circle ids exist, following the same rule as
            // lazyLoad.
            if (getCircleIds().size() > 0) {
                viewBinding.loadingLayout.showLoadingStatus();
                mvpPresenter.getList("", "refresh");
            } else {
                viewBinding.loadingLayout.showEmptyStatus();
            }
        });
        initVideoView();
        // isPrepared is set only once the views and player exist. lazyLoad is then called here
        // because the fragment may already be visible.
        isPrepared = true;
        lazyLoad();
    }

    private void initVideoView() {
        // One VideoView is shared by every item; startPlay reparents it into whichever card is
        // playing.
        mVideoView = new VideoView(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // When the player goes idle, it is detached from its card and the playing
                    // position is remembered for resume.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new PortraitWhenFullScreenController(getActivity());
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(getActivity());
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new GestureView(getActivity()));
        // Orientation follows the device while playing. releaseVideoView forces portrait again.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
        viewBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is checked only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }
        });
        viewBinding.recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A card that holds mVideoView as child 0 (where startPlay inserts it) is released
                // when it scrolls off. A full-screen player is kept, because its card detaching
                // does not hide it.
                FrameLayout frameLayout = view.findViewById(R.id.cvItemVideoCard);
                if (frameLayout == null) {
                    return;
                }
                View v = frameLayout.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
    }

    /**
     * 开始自动播放第一个完全可见的item
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // This walks the attached children in layout order, which runs top to bottom for this
        // vertical LinearLayoutManager, so the topmost eligible item wins.
        int childCount = recyclerView.getChildCount();
        L.d("ChildCount:" + childCount);
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            if (null != itemView) {
                // Relies on each item view carrying its RecyclerViewHolder as its tag.
                RecyclerViewHolder viewHolder = (RecyclerViewHolder) itemView.getTag();
                View view = viewHolder.getView(R.id.cvItemVideoCard);
                if (view == null) {
                    continue;
                }
                int viewType = viewHolder.getItemViewType();
                // Only items of view type 3 are treated as playable videos.
                if (viewType != 3) {
                    continue;
                }
                Rect rect = new Rect();
                CardView vCardItemVideoCoverContainer = viewHolder.getView(R.id.cvItemVideoCard);
                // getLocalVisibleRect gives the visible part in the card's own coordinates. For a
                // 600px card with 100px scrolled above the list, rect.top is 100, so that card is
                // skipped.
                vCardItemVideoCoverContainer.getLocalVisibleRect(rect);
                int videoHeight = vCardItemVideoCoverContainer.getHeight();
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    startPlay(viewHolder.getAbsoluteAdapterPosition());
                    return;
                }
            }
        }
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    protected void startPlay(int position) {
        //如果点击的是同一个视频，则不需要刷新
        if (mCurPos == position) return;
        if (mVideoView == null) return;
        // Any video already playing is released before the player is switched to the new item.
        if (mCurPos != -1) {
            releaseVideoView();
        }
        // The video address is the first entry of the item's photos list, sent through the proxy
        // cache so that playback goes via the local cache.
        String videoUrl = listAdapter.getData().get(position).getPhotos().get(0);
        String proxyUrl = ProxyVideoCacheManager.getProxy(getActivity()).getProxyUrl(videoUrl);
        mVideoView.setUrl(proxyUrl);
        mTitleView.setTitle("");
        View itemView = linearLayoutManager.findViewByPosition(position);
        // If the item is not laid out, the URL is set but playback does not start and mCurPos
        // stays unchanged.
        if (itemView == null) {
            return;
        }
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) itemView.getTag();
        //把条目的预览视图加入控制器
        mController.addControlComponent((IControlComponent) viewHolder.getView(R.id.prepareView), true);
        // A view can have only one parent, so the player is detached from any previous card first.
        Utils.removeViewFormParent(mVideoView);
        CardView cvItemCard = viewHolder.getView(R.id.cvItemVideoCard);
        cvItemCard.addView(mVideoView, 0);
        // Registers the player with VideoViewManager under the "list" tag.
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
        // Set last, so that each early return above leaves the previous state in place.
        mCurPos = position;
    }

    @Override
    public void onResume() {
        // Playback is not restarted here; that happens through onVisible.
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        LogUtils.e("DynamicBottomListFragment", "onInvisible");
        // Hiding the tab releases the player rather than pausing it.
        pause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtils.e("DynamicBottomListFragment", "onVisible");
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("DynamicBottomListFragment", "onPause");
        pause();
    }

    public void pause() {
        LogUtils.e("DynamicBottomListFragment", "pause");
        releaseVideoView();
    }

    public void resume() {
        LogUtils.e("DynamicBottomListFragment", "resume");
        // Needs a position remembered by the IDLE listener. Playback restarts only when the
        // fragment is shown and marked visible to the user.
        if (mLastPos == -1 || mVideoView == null) return;
        if (isVisible() && getUserVisibleHint())
            startPlay(mLastPos);
    }

    /**
     * 释放VideoView
     */
    private void releaseVideoView() {
        if (mVideoView == null) return;
        mVideoView.release();
        // Leaves full screen and restores portrait so the next screen is not left rotated.
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Clearing this lets a later startPlay for the same position get past its same-position
        // check.
        mCurPos = -1;
    }

    public void refreshData() {
        // Clearing the flag lets lazyLoad fetch again, still subject to its visibility and
        // prepared checks.
        mHasLoadedOnce = false;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || isPrepared == false || mHasLoadedOnce) {
            return;
        }
        // As on reload: no circle ids (yet), nothing to ask for. An answer for none could come
        // back after the load for the ids the tab hands on later, and empty that list.
        if (getCircleIds().isEmpty()) {
            viewBinding.loadingLayout.showEmptyStatus();
            return;
        }
        // a delete names the circles listed here (the adapter sends it as circleId)
        listAdapter.setCircleId(TextUtils.join(",", getCircleIds()));
        viewBinding.loadingLayout.showLoadingStatus();
        // An empty cursor asks for the first page.
        mvpPresenter.getList("", "refresh");
    }

    @Override
    protected DynamicBottomListPresenter createPresenter() {
        return new DynamicBottomListPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<DynamicInfo> result) {
        mHasLoadedOnce = true;
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // A load-more in progress means this result is the next page, so it is appended; any other
        // result replaces the list and ends the pull-to-refresh.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(result);
            // New items start at the new count minus the page size. For example, 20 items plus a
            // page of 10 notifies 10 items inserted from position 20.
            listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - result.size(), result.size());
        } else {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(result);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
        if (viewBinding.loadingLayout.isLoading()) {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(result);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        mHasLoadedOnce = true;
        // Code -800 is handled as "no data". During load-more it marks the end of paging;
        // otherwise the list is cleared and the empty state shows the message.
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
            // On other failures, a failed load-more keeps the list. A failed first load shows the
            // error state with the message.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(msg);
            }
        }
    }

    @Override
    public List<String> getCircleIds() {
        // An empty list is returned when the arguments or the "circleIds" entry are absent, so
        // callers can test isEmpty without null checks.
        if (getArguments() != null && getArguments().getStringArrayList("circleIds") != null) {
            return getArguments().getStringArrayList("circleIds");
        }
        return new ArrayList<>();
    }

    @Subscribe
    public void onDynamicZanEvent(DynamicZanEvent event) {
        // Every item with a matching id is updated. For example, likeNum 5 with a like event
        // becomes 6, and an unlike event makes it 4.
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            if (listAdapter.getData().get(i).getId().equals(event.getId())) {
                listAdapter.getData().get(i).setLike(event.isLike());
                listAdapter.getData().get(i).setLikeNum(listAdapter.getData().get(i).getLikeNum() + (event.isLike() ? 1 : -1));
                listAdapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe
    public void onDynamicAppraiseEvent(DynamicAppraiseEvent event) {
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            if (listAdapter.getData().get(i).getId().equals(event.getId())) {
                // Each comment event adds one to the matching items' comment count.
                listAdapter.getData().get(i).setCommentNum(listAdapter.getData().get(i).getCommentNum() + 1);
                listAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers the fragment with EventBus, which the two @Subscribe handlers
        // above need in order to receive events.
        return true;
    }

}
