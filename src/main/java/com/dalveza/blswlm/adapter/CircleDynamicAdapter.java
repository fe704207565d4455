/*
 * Binds circle posts to one of four row layouts, picked per post from its photo list and type
 * field, and wires each row's buttons to network calls or to callbacks set by the host.
 * getItemViewType classifies a post, onCreateViewHolder inflates the layout for that class, and
 * convert fills the header, body and footer in that order. Deleting and liking go through the
 * Retrofit CommonStores service under the presenter's subscriptions, then change the list or the
 * post object in place. Sharing, avatar taps and video taps are handed to listener interfaces. The
 * circle id and admin flag should be set before rows are bound, because deleting uses both.
 */
package com.dalveza.blswlm.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.DynamicInfo;
import com.dalveza.blswlm.event.CircleDynamicEvent;
import com.dalveza.blswlm.mvp.CommonStores;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ImageViewerLoader;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videocontroller.component.PrepareView;

public class CircleDynamicAdapter extends RecyclerCommonAdapter<DynamicInfo> {
    /**
     * 帖子-仅文字
     */
    public static final int itemTypeDynamicOnlyText = 0;

    /**
     * 帖子-只有一张图片
     */
    public static final int itemTypeDynamicOnlyImage = 1;

    /**
     * 帖子-带多张图片
     */
    public static final int itemTypeDynamicMoreImages = 2;

    /**
     * 帖子-视频
     */
    public static final int itemTypeDynamicVideo = 3;

    /**
     * Retrofit service built once in the constructor and used for the delete and like requests.
     */
    private CommonStores commonStores;

    /**
     * When true, the delete icon is shown on every post, not only on the viewer's own.
     */
    private boolean isCircleAdmin;

    /**
     * Receives share taps; while it is null, tapping share does nothing, not even the local count
     * bump.
     */
    private OnAdapterActionListener adapterActionListener;

    /**
     * Read at bind time: rows bound while it is null get no video click handler, so set it before
     * the list is shown.
     */
    private OnClickVideoPlayer onClickVideoPlayer;

    /**
     * Sent with each delete request and in the CircleDynamicEvent posted after a delete succeeds;
     * null until setCircleId is called.
     */
    private String circleId;

    /**
     * Called with the author's uid when a row's avatar is tapped; may stay null.
     */
    private OnClickAvatar onClickAvatar;

    public void setOnClickAvatar(OnClickAvatar onClickAvatar) {
        this.onClickAvatar = onClickAvatar;
    }

    /**
     * Callback for avatar taps; the argument is the post author's uid.
     */
    public interface OnClickAvatar {
        void onClickAcatar(String uid);
    }


    public interface OnReportDynamic {
        void onReportDyOnclick(DynamicInfo item_topic_dynamic, int position);
    }

    public interface OnClickVote {
        void onClickVote(int position, DynamicInfo dynamicListBean);
    }

    /**
     * Share callback: gets the post, its id and a thumbnail URL, which is null for text-only posts
     * and for posts whose photo list is empty.
     */
    public static interface OnAdapterActionListener {
        void transmitDyanmic(DynamicInfo dynamicListBean, String DynamicId, String shareThumb);
    }


    /**
     * Supplies the context, the current user id and the loading and toast UI, and owns the request
     * subscriptions.
     */
    private BasePresenter basePresenter;

    /**
     * Passes 0 as the layout id because layouts are chosen per view type in onCreateViewHolder;
     * the context comes from the presenter's view, so that view must already be attached.
     */
    public CircleDynamicAdapter(BasePresenter basePresenter, List<DynamicInfo> data) {
        super(basePresenter.getMvpView().getMContext(), 0, data);
        this.commonStores = AppClient.getAppRetrofit().create(CommonStores.class);
        this.basePresenter = basePresenter;
    }

    /**
     * Checks photos first, so a null or empty photo list always means text-only, whatever the
     * type. With photos, type 1 gives single or multi image by count (1 photo gives 1, 3 photos
     * give 2), and type 2 gives video. Any other type that has photos returns -1, which convert
     * skips and which maps to the empty layout.
     */
    @Override
    public int getItemViewType(int position) {
        DynamicInfo dynamicBean = getData().get(position);
        if (dynamicBean.getPhotos() != null && dynamicBean.getPhotos().size() > 0) {
            if (dynamicBean.getType() == 1) {
                if (dynamicBean.getPhotos().size() == 1) {
                    return itemTypeDynamicOnlyImage;
                } else {
                    return itemTypeDynamicMoreImages;
                }
            } else if (dynamicBean.getType() == 2) {
                return itemTypeDynamicVideo;
            }
        } else {
            return itemTypeDynamicOnlyText;
        }

        return -1;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses getLayoutResource instead of the superclass layout id, so each view type gets its
        // own layout.
        RecyclerViewHolder viewHolder = RecyclerViewHolder.createViewHolder(
                mContext, parent, getLayoutResource(viewType));
        onViewHolderCreated(viewHolder, viewHolder.getConvertView());
        // Stores the holder on its root view so it can be read back from that view.
        viewHolder.getConvertView().setTag(viewHolder);
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, DynamicInfo item, int position) {
        int itemViewType = getItemViewType(position);
        // Type -1 rows show the empty layout and receive no binding at all.
        if (itemViewType == -1) {
            return;
        }
        {
            // All three parts switch on the same view type, so a new type has to be added to each
            // of them.
            setTopInfo(itemViewType, holder, position, item);
            setContentInfo(itemViewType, holder, position, item);
            setBottomInfo(itemViewType, holder, position, item);
        }

    }


    private void setContentInfo(int itemViewType, final RecyclerViewHolder holder,
                                final int position, final DynamicInfo DynamicInfo) {
        switch (itemViewType) {
            // Text-only rows set the text but never change its visibility.
            case itemTypeDynamicOnlyText://仅文本
                ((TextView) holder.getView(R.id.tvItemDynamicContent)).setText(DynamicInfo.getText());
                break;
            case itemTypeDynamicOnlyImage:
                ((TextView) holder.getView(R.id.tvItemDynamicContent)).setText(DynamicInfo.getText());
                // Hides the caption when the post has no text, so image rows do not leave an empty
                // text line.
                holder.setVisible(R.id.tvItemDynamicContent, !StringUtils.isEmpty(DynamicInfo.getText()));
                // Rounded corners of 10, with the same gray shape used as placeholder and as error
                // image.
                GlideUtil.loadImageViewRoundCrop(mContext,
                        DynamicInfo.getPhotos().get(0),
                        10,
                        (ImageView) holder.getView(R.id.ivItemOnlyImage),
                        R.drawable.shape_round_10_gray,
                        R.drawable.shape_round_10_gray);
                // Opens a full-screen viewer for the first photo, starting from the row's image
                // view.
                holder.setOnClickListener(R.id.ivItemOnlyImage, view -> {
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                            .asImageViewer((ImageView) holder.getView(R.id.ivItemOnlyImage), DynamicInfo.getPhotos().get(0), false, Color.parseColor("#f1f1f1"), -1, 0, false, new ImageViewerLoader())
                            .show();
                });
                break;
            case itemTypeDynamicMoreImages:
                ((TextView) holder.getView(R.id.tvItemDynamicContent)).setText(DynamicInfo.getText());
                holder.setVisible(R.id.tvItemDynamicContent, !StringUtils.isEmpty(DynamicInfo.getText()));
                // Multi-image rows hand off to showImagesBanner, which rebuilds the carousel on
                // every bind.
                showImagesBanner(holder, position, DynamicInfo);
                break;
            case itemTypeDynamicVideo://视频
                ((TextView) holder.getView(R.id.tvItemDynamicContent)).setText(DynamicInfo.getText());
                holder.setVisible(R.id.tvItemDynamicContent, !StringUtils.isEmpty(DynamicInfo.getText()));
                PrepareView prepareView = holder.getView(R.id.prepareView);
                // The thumbnail is the first photo passed through GlideUtil.getUrl, unlike image
                // rows, which load the photo entry as is.
                GlideUtil.loadImageViewCrop(mContext, GlideUtil.getUrl(DynamicInfo.getPhotos().get(0)), (ImageView) prepareView.findViewById(R.id.thumb));

                if (onClickVideoPlayer != null) {
                    holder.getView(R.id.cvItemVideoCard).setOnClickListener(view -> {
                        // Finds the post again at tap time because the bound position goes stale
                        // once deleteDynamic removes an earlier row with notifyItemRemoved; a post
                        // that is no longer in the list is ignored.
                        int current = getData().indexOf(DynamicInfo);
                        if (current >= 0) {
                            onClickVideoPlayer.onClickVideo(current);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the counters and like state and wires the share, like and avatar taps; all four known
     * types take the same path.
     */
    private void setBottomInfo(int itemViewType, RecyclerViewHolder holder, int position, final DynamicInfo dynamicListBean) {
        switch (itemViewType) {
            case itemTypeDynamicOnlyText://仅文本
            case itemTypeDynamicOnlyImage:
            case itemTypeDynamicMoreImages:
            case itemTypeDynamicVideo:
                final int shareNum = dynamicListBean.getShareNum();
                final int viewingCount = (int) dynamicListBean.getViewingCount();
                final int likeNum = dynamicListBean.getLikeNum();
                final int commentNum = dynamicListBean.getCommentNum();
                final boolean isLike = dynamicListBean.isLike();
                // A count of zero or below shows the action label instead of a number.
                holder.setText(R.id.rtvItemForward, shareNum <= 0 ? "分享" : String.valueOf(shareNum));
                holder.setText(R.id.rtvItemLook, viewingCount <= 0 ? "浏览" : String.valueOf(viewingCount));
                holder.setText(R.id.rtvItemAppraise, commentNum <= 0 ? "评论" : String.valueOf(commentNum));

                final TextView likeTv = holder.getView(R.id.rtvItemZan);
                // Liked posts get the filled icon and red text. Bounds are set first because
                // setCompoundDrawables does not size the drawable itself.
                Drawable likeDrawable = ContextCompat.getDrawable(mContext, isLike ? R.mipmap.ic_dynamic_zan_yes : R.mipmap.ic_dynamic_zan_no);
                likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
                likeTv.setCompoundDrawables(likeDrawable, null, null, null);
                likeTv.setTextColor(ContextCompat.getColor(mContext, isLike ? R.color.colorFD6161 : R.color.colorA5A7B2));
                holder.setText(R.id.rtvItemZan, likeNum <= 0 ? "点赞" : String.valueOf(likeNum));

                holder.setOnClickListener(R.id.rtvItemForward, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapterActionListener == null) return;
                        // Bumps the share count locally and refreshes the label before handing off
                        // to the listener; this adapter sends no request for it.
                        int shareNum = dynamicListBean.getShareNum();
                        shareNum++;
                        dynamicListBean.setShareNum(shareNum);
                        holder.setText(R.id.rtvItemForward, shareNum == 0 ? "分享" : String.valueOf(shareNum));
                        // Video rows take the thumbnail from the first photo, through
                        // GlideUtil.getUrl when the type is 2; image rows use the first photo as
                        // is; text rows send null.
                        if (itemViewType == itemTypeDynamicVideo) {
                            String shareThumb = null;
                            if (dynamicListBean.getType() == 1) {
                                if (dynamicListBean.getPhotos().size() > 0)
                                    shareThumb = dynamicListBean.getPhotos().get(0);
                            } else if (dynamicListBean.getType() == 2) {
                                if (dynamicListBean.getPhotos().size() > 0) {
                                    shareThumb = GlideUtil.getUrl(dynamicListBean.getPhotos().get(0));
                                }
                            }
                            adapterActionListener.transmitDyanmic(dynamicListBean, dynamicListBean.getId(), shareThumb);
                        } else if (itemViewType == itemTypeDynamicOnlyImage || itemViewType == itemTypeDynamicMoreImages) {
                            String shareThumb = null;
                            if (dynamicListBean.getPhotos().size() > 0)
                                shareThumb = dynamicListBean.getPhotos().get(0);
                            adapterActionListener.transmitDyanmic(dynamicListBean, dynamicListBean.getId(), shareThumb);

                        } else {
                            adapterActionListener.transmitDyanmic(dynamicListBean, dynamicListBean.getId(), null);
                        }
                    }
                });

                holder.setOnClickListener(R.id.rtvItemZan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The TextView is passed in, but likeContent looks it up again from the
                        // holder when the response arrives.
                        likeContent(dynamicListBean, holder, likeTv);
                    }
                });

                holder.setOnClickListener(R.id.ivItemUserAvatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("---------------");
                        if (dynamicListBean == null) {
                            return;
                        }
                        if (onClickAvatar != null) {
                            onClickAvatar.onClickAcatar(dynamicListBean.getUid());
                        }
                    }
                });
                break;
        }
    }


    /**
     * Fills the avatar, name and friendly time, and shows the delete icon to circle admins or to
     * the post's author, matched against the current user id from the view.
     */
    protected void setTopInfo(int itemViewType, RecyclerViewHolder holder, final int position, final DynamicInfo item) {
        switch (itemViewType) {
            case itemTypeDynamicOnlyText:
            case itemTypeDynamicOnlyImage:
            case itemTypeDynamicMoreImages:
            case itemTypeDynamicVideo:
                GlideUtil.loadImageViewCircleCrop(mContext,
                        item.getAvatar(),
                        (ImageView) holder.getView(R.id.ivItemUserAvatar),
                        R.mipmap.ic_temp_user,
                        R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemUserName, item.getUserName());
                holder.setText(R.id.tvItemTime, String.format("%s", item.getCreateDateFriendly()));

                if (isCircleAdmin || basePresenter.getMvpView().getUserId_2().equals(item.getUid())) {
                    holder.setVisible(R.id.ivItemDelete, true);
                    holder.setOnClickListener(R.id.ivItemDelete, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            deleteDynamic(position, item);
                        }
                    });
                } else {
                    // Clearing the listener as well as hiding the icon keeps a recycled holder
                    // from carrying another post's delete action.
                    holder.setVisible(R.id.ivItemDelete, false);
                    holder.setOnClickListener(R.id.ivItemDelete, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then requests the delete. On success the row is found with indexOf
     * rather than by position, since earlier removals may have shifted it.
     */
    private void deleteDynamic(int position, DynamicInfo item) {
        new XPopup.Builder(mContext).isDestroyOnDismiss(true).asConfirm("系统提示",
                "确定要删除吗？",
                "取消",
                "确定",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Map<String, Object> param = new HashMap<>();
                        // The request carries the post id and the circle id set through
                        // setCircleId.
                        param.put("msgId", item.getId());
                        param.put("circleId", circleId);
                        basePresenter.getMvpView().showLoading("正在删除");

                        basePresenter.addSubscription(commonStores.deleteDynamic(ParamsMap.of(param).sign()), new ApiCallback<BaseModel>(basePresenter.getMvpView()) {
                            @Override
                            public void onSuccess(BaseModel model) {
                                basePresenter.getMvpView().hide();
                                basePresenter.getMvpView().showToast("删除成功");
                                // If the post is already gone, nothing is removed, but the event
                                // is still posted.
                                int index = getData().indexOf(item);
                                if (index >= 0) {
                                    getData().remove(index);
                                    notifyItemRemoved(index);
                                }

                                // Notifies EventBus subscribers that the posts of this circle
                                // changed.
                                EventBus.getDefault().post(new CircleDynamicEvent(circleId));
                            }


                            @Override
                            public void onFailure(int code, String msg) {
                                // Hides the loading view and shows the server's message.
                                basePresenter.getMvpView().hide();
                                basePresenter.getMvpView().showToast(msg);
                            }
                        });
                    }
                },
                null, false)
                .show();
    }

    /**
     * 显示圈子多张图片
     */
    private void showImagesBanner(RecyclerViewHolder holder, int position, DynamicInfo item) {

        // Sets up the carousel each time the row is bound, with its own page counter, because the
        // built-in indicator is disabled below.
        final UltraViewPager viewPager = holder.getView(R.id.uvpItemMoreImageBanner);
        /*** 图片滚动指示器 **/
        final RadiusTextView rtvItemImageIndicator = holder.getView(R.id.rtvItemImageIndicator);
        // Starts at 1/N whatever page the pager was last on.
        rtvItemImageIndicator.setText(String.format("%d/%d", 1, item.getPhotos().size()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position2, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With infinite loop on, positions can run past the photo count, and the modulo
                // folds them back: with 3 photos, position 4 gives 4 % 3 + 1 = 2, shown as 2/3.
                int i = position % item.getPhotos().size() + 1;
                rtvItemImageIndicator.setText(String.format("%d/%d", i, item.getPhotos().size()));
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
        //内置样式
        viewPager.setItemMargin(SizeUtils.dp2px(11), 0, SizeUtils.dp2px(11), 0);
        // Advances to the next page every 5000 ms.
        viewPager.setAutoScroll(5000);
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager.setAutoMeasureHeight(false);
        viewPager.setAdapter(new DynamicImageBannerAdapter(mContext, item.getPhotos()));
        viewPager.setInfiniteLoop(true);
        viewPager.disableIndicator();
    }

    /**
     * 点赞话题/动态
     */
    private void likeContent(DynamicInfo dynamicListBean, RecyclerViewHolder holder, TextView likeTv) {
        Map<String, Object> param = new HashMap<>();
        param.put("mid", dynamicListBean.getId());
        // The request carries only the post id, with no like or unlike flag; onSuccess flips the
        // local state.
        basePresenter.addSubscription(commonStores.appraiseLike(ParamsMap.of(param).sign()), new ApiCallback<BaseModel>(basePresenter.getMvpView()) {
            @Override
            public void onSuccess(BaseModel model) {
                // Flips the flag first, then adjusts the count by the new state: a liked post with
                // 5 likes becomes unliked with 4, and an unliked post with 0 becomes liked with 1.
                dynamicListBean.setLike(!dynamicListBean.isLike());
                dynamicListBean.setLikeNum(dynamicListBean.getLikeNum() + (dynamicListBean.isLike() ? 1 : -1));
                // Refreshes the icon, color and label the same way setBottomInfo first drew them.
                TextView likeTv = holder.getView(R.id.rtvItemZan);
                Drawable likeDrawable = ContextCompat.getDrawable(mContext, dynamicListBean.isLike() ? R.mipmap.ic_dynamic_zan_yes : R.mipmap.ic_dynamic_zan_no);
                likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
                likeTv.setCompoundDrawables(likeDrawable, null, null, null);
                likeTv.setTextColor(ContextCompat.getColor(mContext, dynamicListBean.isLike() ? R.color.colorFD6161 : R.color.colorA5A7B2));
                holder.setText(R.id.rtvItemZan, dynamicListBean.getLikeNum() <= 0 ? "点赞" : String.valueOf(dynamicListBean.getLikeNum()));

            }
        });
    }

    public void setAdapterActionListener(OnAdapterActionListener adapterActionListener) {
        this.adapterActionListener = adapterActionListener;
    }

    public interface OnClickVideoPlayer {
        void onClickVideo(int position);
    }

    public OnClickVideoPlayer getOnClickVideoPlayer() {
        return onClickVideoPlayer;
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setOnClickVideoPlayer(OnClickVideoPlayer onClickVideoPlayer) {
        this.onClickVideoPlayer = onClickVideoPlayer;
    }

    /**
     * Applied on the next bind; rows already shown keep their delete icon state until they are
     * rebound.
     */
    public void setCircleAdmin(boolean circleAdmin) {
        isCircleAdmin = circleAdmin;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    /**
     * Maps each view type to its layout; -1 and any other unknown type get the empty layout.
     */
    public int getLayoutResource(int itemViewType) {
        switch (itemViewType) {
            case itemTypeDynamicOnlyText:
                //仅文本
                return R.layout.item_circle_dynamic_only_text_v30;
            case itemTypeDynamicOnlyImage:
                return R.layout.item_circle_dynamic_only_image_v30;
            case itemTypeDynamicMoreImages:
                return R.layout.item_circle_dynamic_more_image_v30;
            case itemTypeDynamicVideo:
                return R.layout.item_circle_dynamic_video_v30;
            default:
                return R.layout.item_circle_dynamic_empty;
        }
    }

}
