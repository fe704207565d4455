/*
 * Shows one fixed school circle's feed of posts with inline video, a list of the user's minors
 * whose row actions depend on each minor's status, and a manage button that only admins see.
 * initView sets up both lists and sends three presenter requests. The detail callback then starts
 * the feed load, and the feed callbacks use the refresh layout's loading state to tell a page
 * append from a full refresh. One shared VideoView is moved into whichever row plays, tracked by
 * mCurPos and mLastPos. Event-bus handlers patch likes and comment counts in place or reload the
 * feed.
 */
package com.dalveza.blswlm.ui.activity.circle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.adapter.CircleDynamicAdapter;
import com.dalveza.blswlm.cache.ProxyVideoCacheManager;
import com.dalveza.blswlm.customer.PortraitWhenFullScreenController;
import com.dalveza.blswlm.databinding.ActivitySchoolCircleHomeBinding;
import com.dalveza.blswlm.entity.CheckCircleRole;
import com.dalveza.blswlm.entity.ChildrenEntity;
import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.dalveza.blswlm.event.CircleDynamicEvent;
import com.dalveza.blswlm.event.DynamicAppraiseEvent;
import com.dalveza.blswlm.event.DynamicCreateEvent;
import com.dalveza.blswlm.event.DynamicZanEvent;
import com.dalveza.blswlm.mvp.circle.SchoolCircleHomeCovenant;
import com.dalveza.blswlm.mvp.circle.SchoolCircleHomePresenter;
import com.dalveza.blswlm.ui.activity.dynamic.DynamicDetailsActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.utils.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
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
 * 校园圈
 */
public class SchoolCircleHomeActivity extends BaseMvpActivity<ActivitySchoolCircleHomeBinding, SchoolCircleHomePresenter> implements SchoolCircleHomeCovenant.MvpView {
    /**
     * Feed adapter; its data list is the one the paging cursor, the video code and the event
     * handlers all index into, so positions here are adapter positions.
     */
    private CircleDynamicAdapter listAdapter;
    private RecyclerCommonAdapter<ChildrenEntity> childrenAdapter;
    /**
     * Adapter position of the row holding the player, or -1 when nothing is attached; startPlay
     * and releaseVideoView keep it current.
     */
    protected int mCurPos = -1;
    /**
     * Position that was playing when the player last went idle; resume() restarts playback there.
     */
    protected int mLastPos = -1;
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;
    /**
     * Kept so startPlay can find the on-screen row for an adapter position.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("校园圈")
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The circle id passed here is the same literal that getCircleIds returns,
                        // so a post sent from here belongs to this feed.
                        ActivityUtils.startActivity(new Intent(mContext, DynamicSendActivity.class)
                                .putExtra("circleName", "守未论坛")
                                .putExtra("circleId", "5f601c2285201d02089eba68"));
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        listAdapter = new CircleDynamicAdapter(mvpPresenter, new ArrayList<>());
        // The adapter is tied to the first and only id from getCircleIds.
        listAdapter.setCircleId(getCircleIds().get(0));
        viewBinding.recycler.setLayoutManager(linearLayoutManager = new LinearLayoutManager(mContext));
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                // Only the first row gets a top gap, so rows end up 10 dp apart rather than 20 dp:
                // each row adds only its bottom space.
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
                // mVideoView is created later in initView by initVideoView, so this guard only
                // matters for a tap that comes before that.
                if (mVideoView != null) {
                    startPlay(position);
                }

            }
        });
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {

                // Drops a second tap that arrives within the debounce window, so the details
                // screen opens only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mContext, DynamicDetailsActivity.class)
                        .putExtra("dynamicId", listAdapter.getData().get(position).getId()));
            }
        });


        // Minors list; unlike the feed, it has no top space on any row.
        viewBinding.rvUnderAgeList.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rvUnderAgeList.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(10);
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
        viewBinding.rvUnderAgeList.setAdapter(childrenAdapter = new RecyclerCommonAdapter<ChildrenEntity>(mContext, R.layout.item_school_circle_home_children, new ArrayList<>()) {


            @Override
            protected void convert(RecyclerViewHolder holder, ChildrenEntity item, int position) {
                GlideUtil.loadImageViewCircleCrop(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.ivItemAvatar), R.mipmap.ic_temp_avatar, R.mipmap.ic_temp_avatar);
                holder.setText(R.id.tvItemName, item.getName());

                // The branches are checked in order, so progress is looked at before activeState.
                // A progress below 2 always shows the complete prompt, whatever the class name.
                // Each branch sets all four visibilities, so a recycled row never keeps views from
                // its previous item.
                if (item.getCurrentProgress() < 2) {
                    holder.setText(R.id.tvItemTip, "未保码信息未完善，请先完善！");
                    holder.setText(R.id.rtvItemAction, "去完善");
                    holder.setOnClickListener(R.id.rtvItemAction, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            startActivity(new Intent(mContext, WebViewActivity.class)
                                    .putExtra("url", BaseConstants.getAppH5Host() + "/pages/tab/code"));
                        }
                    });
                    holder.setVisible(R.id.tvItemTip, true);
                    holder.setVisible(R.id.rtvItemAction, true);
                    holder.setVisible(R.id.rtvItemIntoClassCircle, false);
                    holder.setVisible(R.id.tvItemSchoolName, false);
                } else if (item.getCurrentProgress() < 4 && !StringUtils.isTrimEmpty(item.getClassName())) {
                    holder.setText(R.id.tvItemSchoolName, item.getSchoolName() + item.getEnterSchoolYear() + "级" + item.getClassName());
                    holder.setText(R.id.tvItemTip, "未保码信息未完善，请先完善！");
                    holder.setText(R.id.rtvItemAction, "去完善");
                    holder.setOnClickListener(R.id.rtvItemAction, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            startActivity(new Intent(mContext, WebViewActivity.class)
                                    .putExtra("url", BaseConstants.getAppH5Host() + "/pages/tab/code"));
                        }
                    });
                    holder.setVisible(R.id.tvItemTip, true);
                    holder.setVisible(R.id.rtvItemAction, true);
                    holder.setVisible(R.id.rtvItemIntoClassCircle, false);
                    holder.setVisible(R.id.tvItemSchoolName, true);
                } else if (item.getActiveState() < 1 && !StringUtils.isTrimEmpty(item.getClassName())) {
                    holder.setText(R.id.tvItemSchoolName, item.getSchoolName() + item.getEnterSchoolYear() + "级" + item.getClassName());
                    holder.setText(R.id.tvItemTip, "未保码信息未激活，请先激活！");
                    holder.setText(R.id.rtvItemAction, "去激活");
                    holder.setOnClickListener(R.id.rtvItemAction, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            startActivity(new Intent(mContext, WebViewActivity.class)
                                    .putExtra("url", BaseConstants.getAppH5Host() + "/pages/tab/code"));
                        }
                    });
                    holder.setVisible(R.id.tvItemTip, true);
                    holder.setVisible(R.id.rtvItemAction, true);
                    holder.setVisible(R.id.rtvItemIntoClassCircle, false);
                    holder.setVisible(R.id.tvItemSchoolName, true);
                } else if (item.getActiveState() >= 1 && !StringUtils.isTrimEmpty(item.getClassName())) {
                    holder.setText(R.id.tvItemSchoolName, item.getSchoolName() + item.getEnterSchoolYear() + "级" + item.getClassName());
                    holder.setOnClickListener(R.id.rtvItemIntoClassCircle, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            startActivity(new Intent(mContext, WebViewActivity.class)
                                    .putExtra("url", BaseConstants.getAppH5Host() + "/pages/school_circle/school_circle?minorId=" + item.getMinorId()));
                        }
                    });
                    holder.setVisible(R.id.tvItemTip, false);
                    holder.setVisible(R.id.rtvItemAction, false);
                    holder.setVisible(R.id.rtvItemIntoClassCircle, true);
                    holder.setVisible(R.id.tvItemSchoolName, true);
                } else {
                    holder.setText(R.id.tvItemTip, "该未成年人无就学信息");
                    holder.setVisible(R.id.tvItemTip, true);
                    holder.setVisible(R.id.rtvItemAction, false);
                    holder.setVisible(R.id.rtvItemIntoClassCircle, false);
                    holder.setVisible(R.id.tvItemSchoolName, false);
                }
            }
        });


        // Over-scroll drag and bounce are both turned off.
        viewBinding.refreshLayout.setEnableOverScrollDrag(false);
        viewBinding.refreshLayout.setEnableOverScrollBounce(false);
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The id of the last loaded item is the paging cursor, so with an empty list
                // load-more is closed as failed.
                if (listAdapter.getItemCount() > 0) {
                    mvpPresenter.getList(listAdapter.getData().get(listAdapter.getItemCount() - 1).getId(), "pullUpLoadMore");
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // These are the same three requests as the first load. The feed itself reloads
                // only once getDetail answers, through onGetDetailSuccess or onGetDetailFailure.
                mvpPresenter.getUnderAgeList();
                mvpPresenter.getCheckCircleRole();
                mvpPresenter.getDetail();
            }
        });
        viewBinding.loadingLayout.showEmptyStatus();
        viewBinding.loadingLayout.setOnReloadListener((v, position) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            // Unlike pull-to-refresh, a reload asks only for the first feed page and skips the
            // detail, role and minors requests.
            mvpPresenter.getList("", "refresh");
        });

        initVideoView();

        viewBinding.rtvJoinCircle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The confirm button opens the H5 code page; the cancel side has no listener and
                // only closes the dialog.
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                                "温馨提示",
                                "加入班级圈，需要申报未成年人信息！",
                                "取消",
                                "去申报",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(new Intent(mContext, WebViewActivity.class)
                                                .putExtra("url", BaseConstants.getAppH5Host() + "/pages/tab/code"));
                                    }
                                },
                                null,
                                false)
                        .show();
            }
        });

        viewBinding.rtvManageCircle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host() + "/pages/school_circle/teacher_manage"));
            }
        });

        // The first feed load is chained the same way as a refresh: getDetail's callback calls
        // getList.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getUnderAgeList();
        mvpPresenter.getCheckCircleRole();
        mvpPresenter.getDetail();
    }


    @Override
    protected SchoolCircleHomePresenter createPresenter() {
        return new SchoolCircleHomePresenter(this);
    }

    private void initVideoView() {
        // The single player instance shared by every video row; it is moved between cards rather
        // than created per row.
        mVideoView = new VideoView(mContext);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // Takes the player out of its card and keeps its position in mLastPos, so
                    // resume() can bring it back.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new PortraitWhenFullScreenController(mContext);
        mErrorView = new ErrorView(mContext);
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(mContext);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(mContext);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new GestureView(mContext));
        // Lets the controller react to device rotation. Because of this, releaseVideoView forces
        // portrait again.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
        viewBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is tried only once scrolling has stopped, not while the list is moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            // Scans the attached rows from the top and plays the first video card that is fully on
            // screen, then stops. For example, a card 600 px tall with a local visible rect of top
            // 0 and bottom 600 plays. With its top 100 px clipped, the rect starts at 100 and the
            // row is skipped.
            private void autoPlayVideo(RecyclerView view) {
                if (view == null) {
                    return;
                }
                int count = view.getChildCount();
                L.d("ChildCount:" + count);
                for (int i = 0; i < count; i++) {
                    View child = view.getChildAt(i);
                    if (child == null) {
                        continue;
                    }
                    // Relies on the adapter's holder being stored as the row view's tag.
                    RecyclerViewHolder holder = (RecyclerViewHolder) child.getTag();
                    if (holder.getView(R.id.cvItemVideoCard) == null) {
                        continue;
                    }
                    // 3: video item type
                    if (holder.getItemViewType() != 3) {
                        continue;
                    }
                    Rect rect = new Rect();
                    holder.getView(R.id.cvItemVideoCard).getLocalVisibleRect(rect);
                    int height = holder.getView(R.id.cvItemVideoCard).getHeight();
                    if (rect.top == 0 && rect.bottom == height) {
                        startPlay(holder.getAbsoluteAdapterPosition());
                        return;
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
                // Rows without a video card are ignored.
                FrameLayout playerContainer = view.findViewById(R.id.cvItemVideoCard);
                if (playerContainer == null) {
                    return;
                }
                View v = playerContainer.getChildAt(0);
                // The player is released only when it is the first child of the card and not in
                // full screen. A full-screen player keeps playing even when its row scrolls away.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
    }

    protected void startPlay(int position) {
        // Tapping the row that is already playing does nothing.
        if (mCurPos == position) {
            return;
        }
        if (mVideoView == null) {
            return;
        }
        // Only one row can hold the player at a time, so any current playback is released first.
        if (mCurPos != -1) {
            releaseVideoView();
        }
        DynamicInfo info = (listAdapter.getData().get(position));
        // The video URL is the first entry of the post's photos list, so a video post is expected
        // to have at least one entry there.
        String proxyUrl = ProxyVideoCacheManager.getProxy(mContext).getProxyUrl(info.getPhotos().get(0));
        mVideoView.setUrl(proxyUrl);
        mVideoView.setUrl(info.getPhotos().get(0));
        mTitleView.setTitle("");
        View itemView = linearLayoutManager.findViewByPosition(position);
        // If the row is not laid out, the method returns before attaching or starting the player,
        // and mCurPos stays at -1 after the release above.
        if (itemView == null) {
            return;
        }
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) itemView.getTag();
        //把列表中预置的PrepareView添加到控制器中
        mController.addControlComponent((IControlComponent) viewHolder.getView(R.id.prepareView), true);
        // Detaches the player from any earlier card before adding it here, since a view can have
        // only one parent.
        Utils.removeViewFormParent(mVideoView);
        CardView videoViewGroup = viewHolder.getView(R.id.cvItemVideoCard);
        // Index 0 puts the player under the card's other children, such as the prepare view, so
        // their drawing stays on top.
        videoViewGroup.addView(mVideoView, 0);
        // Registers the player with VideoViewManager under the "list" tag.
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
        // Set only after start(), so an early return above never records a position that isn't
        // playing.
        mCurPos = position;
    }

    @Override
    public void onBackPressed() {
        if (mVideoView == null) {
            super.onBackPressed();
            return;
        }
        // The player handles Back first, for example to leave full screen, and the screen closes
        // only if the player did not use it.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Set by onPause so onResume can tell a return from a pause apart from the first resume. Only
     * a return reloads the minors list.
     */
    private boolean isPauseBack;

    @Override
    public void onResume() {
        super.onResume();
        resume();
        if (isPauseBack) {
            // Refreshes the minors list so status changes made while the screen was paused are
            // shown.
            mvpPresenter.getUnderAgeList();
            isPauseBack = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPauseBack = true;
        pause();
    }

    /**
     * Pausing fully releases the player instead of pausing it; resume() starts the last row again.
     */
    public void pause() {
        releaseVideoView();
    }

    public void resume() {
        if (mLastPos == -1)
            return;
        //恢复上次播放的位置
        if (mVideoView == null) {
            return;
        }
        startPlay(mLastPos);
    }

    private void releaseVideoView() {
        if (mVideoView == null) {
            return;
        }
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        // Undoes any landscape change made while the controller's orientation handling was active.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // mLastPos is left alone here; only the idle-state listener updates it.
        mCurPos = -1;
    }

    @Override
    public void onGetDetailSuccess(CircleDetailEntity entity) {
        // The admin flag reaches the adapter before the feed loads, so rows are bound with the
        // right flag.
        listAdapter.setCircleAdmin(entity.isCheckAdmin());
        mvpPresenter.getList("", "refresh");
    }

    @Override
    public void onGetDetailFailure(int code, String msg) {
        // A failed detail request counts as not admin, but the feed still loads.
        listAdapter.setCircleAdmin(false);
        mvpPresenter.getList("", "refresh");
    }

    @Override
    public void onGetListSuccess(List<DynamicInfo> list) {
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // A loading refresh layout means a load-more is in progress, so the page is appended.
        // Otherwise it is a full refresh and the list is replaced.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(list);
            // The inserted range starts at the old size. With 10 rows and 5 new ones, the size is
            // 15 after addAll, so the range starts at 15 - 5 = 10 with a count of 5.
            listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - list.size(), list.size());
        } else {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(list);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
        if (viewBinding.loadingLayout.isLoading()) {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(list);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        // The -800 code is handled apart from all other failures. During load-more it ends paging
        // with the no-more-data footer. Otherwise it shows the server message as the empty state
        // and clears the feed.
        if (code == -800) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(msg);
                viewBinding.refreshLayout.finishRefresh(true);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // For any other failure, a load-more is marked failed. A refresh shows the error state
            // with the message, and the rows already loaded are kept.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(msg);
                viewBinding.refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void onGetCheckCircleRoleSuccess(CheckCircleRole checkCircleRole) {
        // The manage button shows only when the role check reports the admin flag. A failed check
        // hides it.
        if (checkCircleRole.isAdminFlag()) {
            viewBinding.rtvManageCircle.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rtvManageCircle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetCheckCircleRoleFailure(int code, String msg) {
        viewBinding.rtvManageCircle.setVisibility(View.GONE);
    }

    @Override
    public void onGetUnderAgeListSuccess(List<ChildrenEntity> data) {
        // The minors list is replaced as a whole; a failed request leaves it empty.
        childrenAdapter.getData().clear();
        childrenAdapter.getData().addAll(data);
        childrenAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetUnderAgeListFailure(int code, String msg) {
        childrenAdapter.getData().clear();
        childrenAdapter.notifyDataSetChanged();
    }

    /**
     * A one-element list holding the fixed circle id. The adapter setup and onCircleDynamicEvent
     * both read index 0.
     */
    @Override
    public List<String> getCircleIds() {
        return Collections.singletonList("5f601c2285201d02089eba68");
    }


    @Subscribe
    public void onDynamicZanEvent(DynamicZanEvent event) {
        // Every row with a matching id is updated, since the loop does not stop at the first
        // match. The count moves by one toward the new state: a likeNum of 4 with isLike true
        // becomes 5, and with isLike false it becomes 3.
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
        // Each matching row gets one more comment in its count, and only that row is redrawn.
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            if (listAdapter.getData().get(i).getId().equals(event.getId())) {
                listAdapter.getData().get(i).setCommentNum(listAdapter.getData().get(i).getCommentNum() + 1);
                listAdapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe
    public void onDynamicCreateEvent(DynamicCreateEvent event) {
        // A newly created post reloads the feed from the first page, showing the loading state
        // meanwhile.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList("", "refresh");
    }


    @Subscribe
    public void onCircleDynamicEvent(CircleDynamicEvent event) {
        // Only an event for this screen's circle counts, and only while the feed is empty. It then
        // shows the empty state with its own text.
        if (event.getCircleId().equals(getCircleIds().get(0))&&listAdapter.getItemCount()<=0) {
            viewBinding.loadingLayout.showEmptyStatus("暂无数据");
        }
    }


}
