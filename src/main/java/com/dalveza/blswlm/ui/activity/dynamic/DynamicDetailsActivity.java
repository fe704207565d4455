/*
 * Shows one post with its media, counters and like state, plus a paged list of first-level
 * comments, all through a presenter that calls back into the MvpView methods at the bottom. The
 * post id is read from the intent before the view is built. initView asks for the details, and
 * only a successful details load shows the comment input panel and requests the first page of
 * comments. Comment, like and reply results update the cached DynamicInfo and the adapter in
 * place, and post and comment changes are announced on EventBus.
 */
package com.dalveza.blswlm.ui.activity.dynamic;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.adapter.DynamicImageBannerAdapter;
import com.dalveza.blswlm.databinding.ActivityDynamicDetailsBinding;
import com.dalveza.blswlm.dialog.CommentPopup;
import com.dalveza.blswlm.dialog.ReplyCommentPopup;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.dalveza.blswlm.entity.FirstAppraiseInfo;
import com.dalveza.blswlm.event.DynamicAppraiseEvent;
import com.dalveza.blswlm.event.DynamicZanEvent;
import com.dalveza.blswlm.mvp.dynamic.DynamicDetailsCovenant;
import com.dalveza.blswlm.mvp.dynamic.DynamicDetailsPresenter;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.ImageViewerLoader;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;

/**
 * 动态详情页(查看评论/回复评论/点赞)
 */
public class DynamicDetailsActivity extends BaseMvpActivity<ActivityDynamicDetailsBinding, DynamicDetailsPresenter> implements DynamicDetailsCovenant.MvpView {

    /**
     * Post id taken from the intent extra "dynamicId" and handed to the presenter through
     * getDynamicId.
     */
    private String dynamicId;
    /**
     * Null until onGetDetailsSuccess runs, so showDynamicInfo, the like callbacks and
     * onAddCommentSuccess all depend on the details having loaded first.
     */
    private DynamicInfo dynamicInfo;
    /**
     * The adapter's backing list is edited directly by the paging and like callbacks, so list
     * positions passed to the presenter must stay valid until their result comes back.
     */
    private RecyclerCommonAdapter<FirstAppraiseInfo> listAdapter;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A null or whitespace-only id gives a toast and returns false from this hook.
        dynamicId = getIntent().getStringExtra("dynamicId");
        if (StringUtils.isTrimEmpty(dynamicId)) {
            showToast("参数异常");
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //1.视图相关
        viewBinding.clBottomInputPanel.setVisibility(View.GONE);
        // Retry from the error or empty state reloads the details, which then reload the comments
        // as well.
        viewBinding.loadingLayout.setOnReloadListener((view, position) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetails();
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<FirstAppraiseInfo>(mContext, R.layout.item_dynamic_first_appraise, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, FirstAppraiseInfo item, int position) {
                // Each row draws a first-level comment. The author's avatar uses the same
                // placeholder for both loading and error.
                GlideUtil.loadImageViewCircleCrop(mContext, item.getFromUser().getAvatar(), holder.getView(R.id.ivItemAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemUserName, item.getFromUser().getRealname());
                holder.setText(R.id.tvItemContent, item.getText());
                holder.setText(R.id.tvItemTime, item.getCreateDateFriendly());
                holder.setText(R.id.tvItemReplyCount, String.format("共%d条回复", item.getSecondLevelCommCount()));
                // The reply-count label is hidden when the count is zero, so a comment with no
                // replies shows no "共0条回复" text.
                holder.setVisible(R.id.tvItemReplyCount, item.getSecondLevelCommCount() > 0);
                TextView tvItemZan = holder.getView(R.id.tvItemZan);
                tvItemZan.setText(String.valueOf(item.getLikeCount()));
                Drawable icDrawable = ContextCompat.getDrawable(mContext, item.isLike() ? R.mipmap.ic_dynamic_zan_yes : R.mipmap.ic_dynamic_zan_no);
                // setCompoundDrawables draws a drawable using its own bounds, so the bounds must
                // be set here or the icon would not appear.
                icDrawable.setBounds(0, 0, icDrawable.getMinimumWidth(), icDrawable.getMinimumHeight());
                tvItemZan.setCompoundDrawables(icDrawable, null, null, null);
                tvItemZan.setTextColor(ContextCompat.getColor(mContext, item.isLike() ? R.color.colorFD6161 : R.color.colorA5A7B2));
                tvItemZan.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The position captured at bind time is sent with the request, and
                        // onCommentLikeSuccess uses it to find the row to toggle.
                        mvpPresenter.commentLike(position, item.getId());
                    }
                });
            }
        });
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            // The popup gets the row position, the comment and the presenter, which lets a reply
            // later refresh only this row through onAddSecondCommentSuccess.
            if (NoDoubleClickUtils.isDoubleClick()) return;
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(new ReplyCommentPopup(position, listAdapter.getData().get(position), mvpPresenter))
                    .show();
        });
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging is cursor-based: the id of the last loaded comment is sent as the
                // starting point. An empty list has no cursor, so load-more is ended as failed.
                if (listAdapter.getItemCount() > 0) {
                    //加载更多
                    mvpPresenter.getAppraise(listAdapter.getData().get(listAdapter.getItemCount() - 1).getId());
                } else refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the details first. The comment list is reloaded from
                // onGetDetailsSuccess, not here.
                mvpPresenter.getDetails();
            }
        });

        viewBinding.clBottomInputPanel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup opens with the current draft text. Each edit is copied back into
                // rtvComment, so a draft survives closing the popup and is what getCommentText
                // returns.
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(true)
                        .moveUpToKeyboard(true)
                        .asCustom(new CommentPopup(mContext, getCommentText(), new CommentPopup.PopupListener() {
                            @Override
                            public void onSend(String text) {
                                mvpPresenter.addComment(text);
                            }

                            @Override
                            public void onTextChange(CharSequence input) {
                                viewBinding.rtvComment.setText(input);
                            }
                        }))
                        .show();
            }
        });

        // 点赞/取消点赞
        viewBinding.ivMeZan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The presenter sends the post-level like toggle. onAppraiseLikeSuccess then flips
                // the local state.
                mvpPresenter.appraiseLike();
            }
        });

        //2.请求相关
        viewBinding.loadingLayout.showLoadingStatus();
        // The comment area starts in its empty state and switches to loading only after the
        // details arrive.
        viewBinding.appraiseLoading.showEmptyStatus();
        mvpPresenter.getDetails();
    }

    /**
     * 显示动态信息
     */
    private void showDynamicInfo() {
        // All fields are read from the cached dynamicInfo, so this must run after it is assigned.
        GlideUtil.loadImageViewCircleCrop(mContext, dynamicInfo.getAvatar(), viewBinding.ivSendUserAvatar, R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        viewBinding.tvSendUserName.setText(dynamicInfo.getUserName());
        viewBinding.tvSendTime.setText(dynamicInfo.getCreateDateFriendly());
        viewBinding.tvContent.setText(dynamicInfo.getText());
        viewBinding.tvAppraiseCount.setText("评论  " + dynamicInfo.getCommentNum());
        viewBinding.tvShareCount.setText("分享  " + dynamicInfo.getShareNum());
        viewBinding.tvZanCount.setText("点赞  " + dynamicInfo.getLikeNum());
        viewBinding.ivMeZan.setImageResource(dynamicInfo.isLike() ? R.mipmap.ic_dynamic_zan_yes : R.mipmap.ic_dynamic_zan_no);
        // Exactly one of four media layouts is visible. Type 1 with one photo shows the single
        // image, type 1 with more shows the banner, and any other type plays the first entry as a
        // video. For example, type 1 with 3 photos shows the banner and the "1/3" indicator, while
        // type 2 with 1 entry shows only the video card.
        if (dynamicInfo.getPhotos() != null && dynamicInfo.getPhotos().size() > 0) {
            //判断文件类型
            if (dynamicInfo.getType() == 1) {
                if (dynamicInfo.getPhotos().size() == 1) {
                    viewBinding.cvVideoCard.setVisibility(View.GONE);
                    viewBinding.uvpMoreImageBanner.setVisibility(View.GONE);
                    viewBinding.rtvImageIndicator.setVisibility(View.GONE);
                    viewBinding.ivOnlyImage.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageViewRoundCrop(mContext, dynamicInfo.getPhotos().get(0), 10, viewBinding.ivOnlyImage, R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                    viewBinding.ivOnlyImage.setOnClickListener(v -> {
                        // Tapping the single image opens a full-screen viewer on that one photo.
                        new XPopup.Builder(mContext).isDestroyOnDismiss(true).asImageViewer(viewBinding.ivOnlyImage, dynamicInfo.getPhotos().get(0), false, Color.parseColor("#f1f1f1"), -1, 0, false, new ImageViewerLoader()).show();
                    });
                } else {
                    viewBinding.cvVideoCard.setVisibility(View.GONE);
                    viewBinding.uvpMoreImageBanner.setVisibility(View.VISIBLE);
                    viewBinding.rtvImageIndicator.setVisibility(View.VISIBLE);
                    viewBinding.ivOnlyImage.setVisibility(View.GONE);
                    showImagesBanner();
                }
            } else {
                viewBinding.cvVideoCard.setVisibility(View.VISIBLE);
                viewBinding.uvpMoreImageBanner.setVisibility(View.GONE);
                viewBinding.rtvImageIndicator.setVisibility(View.GONE);
                viewBinding.ivOnlyImage.setVisibility(View.GONE);
                // initVideo reads photos.get(0), which is safe here because this branch is reached
                // only when the list is non-empty.
                initVideo();
            }
        } else {
            viewBinding.cvVideoCard.setVisibility(View.GONE);
            viewBinding.uvpMoreImageBanner.setVisibility(View.GONE);
            viewBinding.rtvImageIndicator.setVisibility(View.GONE);
            viewBinding.ivOnlyImage.setVisibility(View.GONE);
        }
    }

    private void initVideo() {
        // The controller is rebuilt on every call, so each refresh of the details attaches a new
        // controller to the same player.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        // The cover is a snapshot of the video URL itself, requested at 332 by 172.
        GlideUtil.loadImageView(this, GlideUtil.getRemoteVideoSnapshot(dynamicInfo.getPhotos().get(0), 332, 172), thumb);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        controller.addControlComponent(new VodControlView(this));//点播控制条
        controller.addControlComponent(new GestureView(this));//手势控制界面
        controller.setCanChangePosition(true);//是否可以通过手势调节播放进度
        viewBinding.player.setVideoController(controller);
        // setUrl only sets the source. Playback starts when the prepare view is tapped, because of
        // setClickStart.
        viewBinding.player.setUrl(dynamicInfo.getPhotos().get(0));
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back press itself, the activity stays open.
        if (!viewBinding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Player state follows the activity lifecycle: it resumes in onResume and pauses in
        // onPause.
        viewBinding.player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.player.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down; a blank id closes the screen
        // before its views exist.
        if (viewBinding != null) viewBinding.player.release();
        // The base teardown runs only after the player has been released.
        super.onDestroy();
    }

    private void showImagesBanner() {
        // The indicator starts at the first photo, because selection callbacks only fire on later
        // page changes.
        viewBinding.rtvImageIndicator.setText(String.format("%d/%d", 1, dynamicInfo.getPhotos().size()));
        viewBinding.uvpMoreImageBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With infinite looping the pager can report positions past the photo count, so
                // the position is wrapped. With 3 photos, position 4 gives 4 % 3 + 1 = 2, shown as
                // "2/3".
                viewBinding.rtvImageIndicator.setText(String.format("%d/%d", position % dynamicInfo.getPhotos().size() + 1, dynamicInfo.getPhotos().size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //属性设置
        viewBinding.uvpMoreImageBanner.setAutoScroll(5000);
        // The banner auto-advances every 5000 ms.
        viewBinding.uvpMoreImageBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewBinding.uvpMoreImageBanner.setAutoMeasureHeight(false);
        final DynamicImageBannerAdapter adapter = new DynamicImageBannerAdapter(mContext, dynamicInfo.getPhotos());
        viewBinding.uvpMoreImageBanner.setAdapter(adapter);
        // Looping is turned on after the adapter is set, and the pager's own indicator is turned
        // off in favour of the text counter rtvImageIndicator.
        viewBinding.uvpMoreImageBanner.setInfiniteLoop(true);
        // 隐藏指示器
        viewBinding.uvpMoreImageBanner.disableIndicator();
    }


    /*********************************************************************** MvpView ***********************************************************************/

    @Override
    public boolean isCancelRequestOnClickBack() {
        // Returning false means pending requests are not cancelled when back is pressed.
        return false;
    }

    @Override
    protected DynamicDetailsPresenter createPresenter() {
        return new DynamicDetailsPresenter(this);
    }

    @Override
    public void onGetDetailsSuccess(DynamicInfo dynamicInfo) {
        // The input panel becomes usable only once a post is loaded, because posting a comment
        // updates dynamicInfo.
        viewBinding.clBottomInputPanel.setVisibility(View.VISIBLE);
        this.dynamicInfo = dynamicInfo;
        viewBinding.loadingLayout.showSuccessStatus();
        viewBinding.refreshLayout.finishRefresh(true);
        showDynamicInfo();
        viewBinding.appraiseLoading.showLoadingStatus();
        // "*" asks for the first page, as opposed to the comment ids used as cursors by load-more.
        // Because of this, comments are fetched again after every successful details load.
        mvpPresenter.getAppraise("*");
    }

    @Override
    public void onGetDetailsFailure(int errCode, String message) {
        viewBinding.clBottomInputPanel.setVisibility(View.GONE);
        viewBinding.refreshLayout.finishRefresh(false);
        // Error code -800 switches to the empty view instead of the error view. The comment
        // callbacks handle -800 the same way.
        if (errCode == -800) viewBinding.loadingLayout.showEmptyStatus(errCode, message);
        else viewBinding.loadingLayout.showErrorStatus(errCode, message);
    }

    @Override
    public void onGetAppraiseSuccess(List<FirstAppraiseInfo> appraiseList) {
        viewBinding.appraiseLoading.showSuccessStatus();
        // isLoading is read before finishLoadMore resets it. It tells a load-more page, which is
        // appended, from a first page, which replaces the list and scrolls to the top.
        final boolean isLoadMore = viewBinding.refreshLayout.isLoading();
        if (isLoadMore) viewBinding.refreshLayout.finishLoadMore(true);
        else listAdapter.getData().clear();
        listAdapter.getData().addAll(appraiseList);
        listAdapter.notifyDataSetChanged();
        if (!isLoadMore) viewBinding.recycler.scrollToPosition(0);
    }

    @Override
    public void onGetAppraiseFailure(int errCode, String errMsg) {
        // While loading more, -800 ends paging with the no-more-data state. Otherwise a failure
        // ends the load as failed, or, for a first page, shows the empty or error state in the
        // comment area.
        if (viewBinding.refreshLayout.isLoading()) {
            if (errCode == -800) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else viewBinding.refreshLayout.finishLoadMore(false);
        } else {
            if (errCode == -800) viewBinding.appraiseLoading.showEmptyStatus(errCode, errMsg);
            else viewBinding.appraiseLoading.showErrorStatus(errCode, errMsg);
        }
    }

    @Override
    public void onCommentLikeSuccess(int position, String appraiseId) {
        // Like state and count are flipped locally instead of refetched. A liked comment with 5
        // likes becomes unliked with 4.
        final boolean current = listAdapter.getData().get(position).isLike();
        listAdapter.getData().get(position).setLike(!current);
        listAdapter.getData().get(position).setLikeCount(listAdapter.getData().get(position).getLikeCount() + (current ? -1 : 1));
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAppraiseLikeSuccess() {
        // The count is adjusted before the flag is flipped, because it reads the old flag. An
        // unliked post with 10 likes becomes liked with 11.
        dynamicInfo.setLikeNum(dynamicInfo.isLike() ? dynamicInfo.getLikeNum() - 1 : dynamicInfo.getLikeNum() + 1);
        dynamicInfo.setLike(!dynamicInfo.isLike());
        viewBinding.tvZanCount.setText("点赞  " + dynamicInfo.getLikeNum());
        viewBinding.ivMeZan.setImageResource(dynamicInfo.isLike() ? R.mipmap.ic_dynamic_zan_yes : R.mipmap.ic_dynamic_zan_no);
        // The new like state is broadcast with the post id so other screens can update their copy.
        EventBus.getDefault().post(new DynamicZanEvent(getDynamicId(), dynamicInfo.isLike()));
    }

    @Override
    public void onAddCommentSuccess() {
        // The draft is cleared, the local comment counter goes up by one, and the first page is
        // then refetched so the new comment appears.
        viewBinding.rtvComment.setText("");
        dynamicInfo.setCommentNum(dynamicInfo.getCommentNum() + 1);
        viewBinding.tvAppraiseCount.setText("评论  " + dynamicInfo.getCommentNum());
        // Other screens are told that this post got a comment.
        EventBus.getDefault().post(new DynamicAppraiseEvent(getDynamicId()));
        mvpPresenter.getAppraise("*");
    }

    @Override
    public void onAddSecondCommentSuccess(int position) {
        // Only the replied-to row is rebound, redrawing its reply count and fields from the row's
        // current data.
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public String getDynamicId() {
        return dynamicId;
    }

    @Override
    public String getCommentText() {
        // The draft is returned trimmed, so text made only of spaces comes back empty.
        return viewBinding.rtvComment.getText().toString().trim();
    }
}
