/*
 * Shows a bottom sheet with one top-level comment and the replies under it. It lets the user like
 * that comment or any reply, loads the replies in pages, and posts new replies through a
 * CommentPopup. All network calls go through the presenter's addSubscription, and every callback
 * returns early once the popup is dismissed, so no view is touched after that. Loading starts in
 * onShow with "*" as the cursor, and each later page passes the id of the last loaded reply.
 * tempId holds the reply target: tapping a row sets it to that reply's id, and the bottom panel
 * clears it, so addComment falls back to the top-level comment id. After a like or a post
 * succeeds, the presenter's view gets position so the host screen can update its own list.
 */
package com.dalveza.blswlm.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupReplyCommentBinding;
import com.dalveza.blswlm.entity.FirstAppraiseInfo;
import com.dalveza.blswlm.mvp.dynamic.DynamicDetailsPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReplyCommentPopup extends BottomPopupView {
    private PopupReplyCommentBinding viewBinding;
    /**
     * Index of the top-level comment in the host screen's list. It is only passed back through
     * onCommentLikeSuccess and onAddSecondCommentSuccess.
     */
    private int position;
    private FirstAppraiseInfo firstAppraiseInfo;
    private DynamicDetailsPresenter mvpPresenter;
    private RecyclerCommonAdapter<FirstAppraiseInfo> listAdapter;
    /**
     * Id of the reply being answered. Null means the reply goes to the top-level comment. It is
     * written just before each CommentPopup opens and read in addComment.
     */
    private String tempId;

    public  ReplyCommentPopup(int position, FirstAppraiseInfo firstAppraiseInfo, DynamicDetailsPresenter mvpPresenter) {
        // The context comes from the presenter's view, so the presenter must already have a view
        // attached when this popup is built.
        super(mvpPresenter.getMvpView().getMContext());
        this.mvpPresenter = mvpPresenter;
        this.position = position;
        this.firstAppraiseInfo = firstAppraiseInfo;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reply_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the inflated layout, the first child of bottomPopupContainer. Every later view
        // access goes through viewBinding, so this must run before any listener or callback below
        // can fire.
        viewBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0));

        viewBinding.titleBar.setOnLeftTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        // The title shows the count from firstAppraiseInfo. addComment raises the count and
        // rewrites the title after each successful post.
        viewBinding.titleBar.setTitleMainText(String.format("共%d条回复", firstAppraiseInfo.getSecondLevelCommCount()));

        GlideUtil.loadImageViewCircleCrop(getContext(),
                firstAppraiseInfo.getFromUser().getAvatar(),
                viewBinding.ivSendUserAvatar,
                R.mipmap.ic_temp_user,
                R.mipmap.ic_temp_user);
        viewBinding.tvSendUserName.setText(firstAppraiseInfo.getFromUser().getRealname());
        viewBinding.tvContent.setText(firstAppraiseInfo.getText());
        viewBinding.tvSendTime.setText(firstAppraiseInfo.getCreateDateFriendly());
        viewBinding.rtvItemZan.setText(String.valueOf(firstAppraiseInfo.getLikeCount()));
        viewBinding.rtvComment.setHint("回复 " + firstAppraiseInfo.getFromUser().getRealname());

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from its minimum size first. The same three-step setup is repeated for the like view in
        // the success callback and in each list row.
        Drawable leftDrawable = ContextCompat.getDrawable(getContext(), firstAppraiseInfo.isLike() ? R.mipmap.ic_dynamic_zan_yes : R.mipmap.ic_dynamic_zan_no);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        viewBinding.rtvItemZan.setCompoundDrawables(leftDrawable, null, null, null);
        viewBinding.rtvItemZan.setTextColor(ContextCompat.getColor(getContext(), firstAppraiseInfo.isLike() ? R.color.colorFD6161 : R.color.colorA5A7B2));
        // Likes the top-level comment. A loading indicator is shown first, and both callbacks hide
        // it unless the popup was already dismissed.
        viewBinding.rtvItemZan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("commId", firstAppraiseInfo.getId());
                mvpPresenter.getMvpView().showLoading("加载中");
                mvpPresenter.addSubscription(
                        mvpPresenter.getAppStores().commentLike(ParamsMap.of(map).sign()),
                        new ApiCallback<BaseModel>(mvpPresenter.getMvpView()) {
                            @Override
                            public void onSuccess(BaseModel model) {
                                if (isDismiss()) {
                                    return;
                                }
                                mvpPresenter.getMvpView().hide();

                                // The host is told first, then the like view is redrawn from
                                // firstAppraiseInfo. This popup never flips isLike or likeCount on
                                // that object, so the redraw shows whatever state the object holds
                                // after the host call.
                                mvpPresenter.getMvpView().onCommentLikeSuccess(position, firstAppraiseInfo.getId());

                                viewBinding.rtvItemZan.setText(String.valueOf(firstAppraiseInfo.getLikeCount()));
                                Drawable leftDrawable = ContextCompat.getDrawable(getContext(), firstAppraiseInfo.isLike() ? R.mipmap.ic_dynamic_zan_yes : R.mipmap.ic_dynamic_zan_no);
                                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                                viewBinding.rtvItemZan.setCompoundDrawables(leftDrawable, null, null, null);
                                viewBinding.rtvItemZan.setTextColor(ContextCompat.getColor(getContext(), firstAppraiseInfo.isLike() ? R.color.colorFD6161 : R.color.colorA5A7B2));
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (isDismiss()) {
                                    return;
                                }
                                mvpPresenter.getMvpView().hide();
                                mvpPresenter.getMvpView().showToast(msg);
                            }
                        });
            }
        });
        // A reload from the empty or error state starts over from the first page with the "*"
        // cursor.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            getList("*");
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Uses cursor paging: the id of the last loaded reply becomes lastId. With nothing
                // loaded there is no cursor, so the load-more is ended as failed rather than
                // fetching.
                if (listAdapter.getItemCount() > 0) {
                    getList(listAdapter.getData().get(listAdapter.getItemCount() - 1).getId());
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list. getList clears or appends to that same list in
        // place and then calls notifyDataSetChanged.
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<FirstAppraiseInfo>(getContext(), R.layout.item_dynamic_second_appraise, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, FirstAppraiseInfo item, int position) {
                GlideUtil.loadImageViewCircleCrop(mContext,
                        item.getFromUser().getAvatar(),
                        (ImageView) holder.getView(R.id.ivItemAvatar),
                        R.mipmap.ic_temp_user,
                        R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemUserName, item.getFromUser().getRealname());
                holder.setText(R.id.tvItemContent, item.getText());
                holder.setText(R.id.tvItemTime, item.getCreateDateFriendly());
                TextView tvItemZan = holder.getView(R.id.tvItemZan);
                tvItemZan.setText(String.valueOf(item.getLikeCount()));
                Drawable leftDrawable = ContextCompat.getDrawable(mContext, item.isLike() ? R.mipmap.ic_dynamic_zan_yes : R.mipmap.ic_dynamic_zan_no);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tvItemZan.setCompoundDrawables(leftDrawable, null, null, null);
                tvItemZan.setTextColor(ContextCompat.getColor(mContext, item.isLike() ? R.color.colorFD6161 : R.color.colorA5A7B2));
                tvItemZan.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The row index captured here is the one given to convert at bind time.
                        // zanComment later uses it to index the adapter's data list and to refresh
                        // that row.
                        zanComment(position, item.getId());
                    }
                });
            }
        });
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Drops taps that NoDoubleClickUtils counts as a double click, so only one
                // CommentPopup opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Records the tapped reply as the target for addComment. getCommentText pre-fills
                // the new popup with the current draft, and onTextChange copies each edit back
                // into rtvComment, so the draft survives closing the popup.
                tempId = listAdapter.getData().get(position).getId();
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(true)
                        .moveUpToKeyboard(true)
                        .asCustom(new CommentPopup(getContext(), getCommentText(), new CommentPopup.PopupListener() {
                            @Override
                            public void onSend(String text) {
                                addComment(text);
                            }

                            @Override
                            public void onTextChange(CharSequence text) {
                                viewBinding.rtvComment.setText(text);
                            }
                        }))
                        .show();
            }
        });
        viewBinding.clBottomInputPanel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clearing the target makes addComment send to the top-level comment instead of a
                // reply.
                tempId = null;
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(true)
                        .moveUpToKeyboard(true)
                        .asCustom(new CommentPopup(getContext(), getCommentText(), new CommentPopup.PopupListener() {
                            @Override
                            public void onSend(String text) {
                                addComment(text);
                            }

                            @Override
                            public void onTextChange(CharSequence text) {
                                viewBinding.rtvComment.setText(text);
                            }
                        }))
                        .show();
            }
        });
    }

    /**
     * Posts the text under tempId, or under the top-level comment when tempId is null. On success
     * the reply list reloads from the first page.
     */
    private void addComment(String text) {
        Map<String, Object> map = new HashMap<>();
        map.put("commId", tempId == null ? firstAppraiseInfo.getId() : tempId);
        map.put("text", text);
        mvpPresenter.addSubscription(
                mvpPresenter.getAppStores().addSecondComment(ParamsMap.of(map).sign()),
                new ApiCallback<BaseModel>(mvpPresenter.getMvpView()) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        if (isDismiss()) {
                            return;
                        }
                        // Clears the draft and raises the count locally instead of refetching it.
                        // For example, a count of 3 becomes 4 and the title is rewritten with 4.
                        viewBinding.rtvComment.setText("");
                        firstAppraiseInfo.setSecondLevelCommCount(firstAppraiseInfo.getSecondLevelCommCount() + 1);
                        viewBinding.titleBar.setTitleMainText(String.format("共%d条回复", firstAppraiseInfo.getSecondLevelCommCount()));
                        // The refresh layout is not loading more here, so getList takes its
                        // fresh-load branch and replaces the list rather than appending to it.
                        getList("*");
                        mvpPresenter.getMvpView().onAddSecondCommentSuccess(position);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (isDismiss()) {
                            return;
                        }
                        mvpPresenter.getMvpView().showToast(message);
                    }
                });
    }


    /**
     * Trimmed, so a draft made only of spaces is passed to CommentPopup as an empty string.
     */
    private String getCommentText() {
        return viewBinding.rtvComment.getText().toString().trim();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Each time the popup is shown, the list is reset to its loading state and fetched from
        // the first page.
        viewBinding.loadingLayout.showLoadingStatus();
        getList("*");
    }

    /**
     * lastId is "*" for the first page, or otherwise the id of the last reply already in the list.
     * The success and failure paths both decide between a fresh load and a load-more by checking
     * refreshLayout.isLoading().
     */
    private void getList(String lastId) {
        mvpPresenter.addSubscription(
                mvpPresenter.getAppStores().getReply(firstAppraiseInfo.getId(), lastId, ParamsMap.create().sign()),
                new ApiCallback<BaseModel<BasePage<FirstAppraiseInfo>>>(mvpPresenter.getMvpView()) {
                    @Override
                    public void onSuccess(BaseModel<BasePage<FirstAppraiseInfo>> model) {
                        if (isDismiss()) {
                            return;
                        }
                        // A reply counts as data only if the page and its list are non-null and
                        // the list has at least one item. Anything else goes to onFailure with the
                        // local code -800.
                        if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                            viewBinding.loadingLayout.showSuccessStatus();
                            // A load-more appends to the list. A fresh load first clears it,
                            // resets the no-more-data flag and scrolls to the top.
                            if (viewBinding.refreshLayout.isLoading()) {
                                viewBinding.refreshLayout.finishLoadMore(true);
                            } else {
                                listAdapter.getData().clear();
                                viewBinding.refreshLayout.setNoMoreData(false);
                                viewBinding.recycler.scrollToPosition(0);
                            }
                            listAdapter.getData().addAll(model.getData().getList());
                            listAdapter.notifyDataSetChanged();
                        } else {
                            // -800 marks an empty result
                            onFailure(-800, "暂无回复");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isDismiss()) {
                            return;
                        }
                        // During a load-more, -800 means the cursor ran past the end, so further
                        // loading is turned off. Any other code only fails this attempt, so the
                        // user can pull again. Outside a load-more the whole page switches to the
                        // empty or error state, and its reload listener starts over.
                        if (viewBinding.refreshLayout.isLoading()) {
                            if (code == -800) {
                                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                viewBinding.refreshLayout.finishLoadMore(false);
                            }
                        } else {
                            if (code == -800) {
                                viewBinding.loadingLayout.showEmptyStatus(code, msg);
                            } else {
                                viewBinding.loadingLayout.showErrorStatus(code, msg);
                            }
                        }
                    }
                });
    }

    /**
     * Likes one reply. The local row is changed only after the server call succeeds.
     */
    private void zanComment(int position, String commentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("commId", commentId);
        mvpPresenter.getMvpView().showLoading("正在发送");
        mvpPresenter.addSubscription(mvpPresenter.getAppStores().commentLike(ParamsMap.of(map).sign()),
                new ApiCallback<BaseModel>(mvpPresenter.getMvpView()) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        if (isDismiss()) {
                            return;
                        }
                        mvpPresenter.getMvpView().hide();
                        // The flag is flipped first, and the count then moves in the direction of
                        // the new flag. For example, false with 5 likes becomes true with 6, and
                        // true with 6 becomes false with 5.
                        listAdapter.getData().get(position).setLike(!listAdapter.getData().get(position).isLike());
                        listAdapter.getData().get(position).setLikeCount(listAdapter.getData().get(position).getLikeCount() + (listAdapter.getData().get(position).isLike() ? 1 : -1));
                        // Rebinds only this row, which redraws its count, icon and colour from the
                        // changed item.
                        listAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isDismiss()) {
                            return;
                        }
                        mvpPresenter.getMvpView().hide();
                        mvpPresenter.getMvpView().showToast(msg);
                    }
                });
    }

    /**
     * Drops the popup's references and empties the adapter's list. Callbacks that arrive later
     * stop at their isDismiss check before reaching these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewBinding != null) {
            viewBinding = null;
        }
        if (mvpPresenter != null) {
            mvpPresenter = null;
        }
        if (firstAppraiseInfo != null) {
            firstAppraiseInfo = null;
        }
        if (listAdapter != null) {
            listAdapter.getData().clear();
            listAdapter = null;
        }
    }
}
