/*
 * Lists match entries in a paged, pull-to-refresh list, filtered by a type value picked from a
 * title-bar popup, and opens either a detail screen or a web search page. Every request goes
 * through mvpPresenter.getLawMatchList(reset, selectTypeStatus): true replaces the list (first
 * load, reload, pull-down, filter change) and false appends the next page. Results return through
 * onGetMatchListSuccess or onGetMatchListFailure. These callbacks choose between the full-screen
 * loading layout and the refresh header or footer by checking which one is currently loading. The
 * last received page is kept so getNextPageParam and getLastPageFlag can report the paging state.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLawMatchHomeBinding;
import com.dalveza.blswlm.dialog.CompetitionTypePopup;
import com.dalveza.blswlm.entity.LawMatchInfo;
import com.dalveza.blswlm.mvp.law.LawMatchHomeCovenant;
import com.dalveza.blswlm.mvp.law.LawMatchHomePresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class LawMatchHomeActivity extends BaseMvpActivity<ActivityLawMatchHomeBinding, LawMatchHomePresenter> implements LawMatchHomeCovenant.MvpView {

    /**
     * The result callbacks change this adapter's backing list directly and then call the matching
     * notify method themselves.
     */
    private RecyclerCommonAdapter<LawMatchInfo> lawMatchAdapter;
    /**
     * Most recent page from the server; it stays null until the first success, so both paging
     * getters fall back to null and false.
     */
    private BasePage<LawMatchInfo> page;
    /**
     * Filter value sent with every list request; it starts at -2 and only the popup callback in
     * showPartShadow replaces it.
     */
    private int selectTypeStatus = -2;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        // The right text opens the filter popup; the extra image action opens the H5 search page
        // in a web view, with the URL built from the app's H5 host.
        titleBar.setRightTextDrawable(R.mipmap.icon_competition_screening)
                .setActionPadding(SizeUtils.dp2px(8))
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        showPartShadow();
                    }
                })
                .addRightAction(titleBar.new ImageAction(R.mipmap.icon_competition_search, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        startActivity(new Intent(mContext, WebViewActivity.class)
                                .putExtra("url", BaseConstants.getAppH5Host() + "/pages/search/search"));
                    }
                }));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Listeners and the adapter are set up before the first request so the result callbacks
        // have an adapter to fill.
        initRefreshListView();

        // The loading layout's loading state marks this as an initial load; the result callbacks
        // check it to switch to the content, empty or error view.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getLawMatchList(true, selectTypeStatus);
    }

    private void initRefreshListView() {
        // Retrying from the error or empty view restarts from the first page with the current
        // filter.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getLawMatchList(true, selectTypeStatus);
        });

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks for the next page, which onGetMatchListSuccess appends.
                mvpPresenter.getLawMatchList(false, selectTypeStatus);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getLawMatchList(true, selectTypeStatus);
            }
        });

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                // Only the first item gets top spacing, while every item gets 14dp below, so the
                // gap between items stays 14dp and does not double to 28dp.
                return position == 0 ? SizeUtils.dp2px(14) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(14);
            }
        });

        // 设置适配器
        lawMatchAdapter = new RecyclerCommonAdapter<LawMatchInfo>(mContext, 0, new ArrayList<>()) {
            // Layout id 0 is passed because onCreateViewHolder below picks the layout from the
            // view type.
            @Override
            public int getItemViewType(int position) {
                // Type 1 means the item has at least one media entry and uses the layout with an
                // image; type 0 uses the text-only layout.
                return mDatas.get(position).getMultiMediaList().size() > 0 ? 1 : 0;
            }

            @Override
            public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(mContext, parent,
                        (viewType == 1) ? R.layout.item_law_match_has_img : R.layout.item_law_match_no_img);
                // Runs the base adapter's creation and listener hooks for the new holder, because
                // this override replaces the default creation path.
                onViewHolderCreated(holder, holder.getConvertView());
                setListener(parent, holder, viewType);
                return holder;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, LawMatchInfo item, int position) {
                holder.setText(R.id.tvItemTitle, item.getTopic());
                holder.setText(R.id.tvItemTime, item.getStartEndYearMonthTime());
                holder.setText(R.id.rtvItemState, item.getOpenStatusStr());

                // Only the image layout has ivItemImage; the first media entry's content is loaded
                // into it with a rounded crop of 10, and a gray rounded shape serves as both
                // placeholder and error image.
                if (getItemViewType(position) == 1) {
                    GlideUtil.loadImageViewRoundCrop(mContext, item.getMultiMediaList().get(0).getContent(), 10,
                            holder.getView(R.id.ivItemImage), R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                }
            }
        };
        viewBinding.recycler.setAdapter(lawMatchAdapter);
        // A tap opens the detail screen and passes the tapped item's topicId.
        lawMatchAdapter.setOnItemClickListener((view1, holder, position) -> {
            startActivity(new Intent(mContext, LawMatchDetailsActivity.class)
                    .putExtra("topicId", lawMatchAdapter.getData().get(position).getTopicId()));
        });
    }

    @Override
    protected LawMatchHomePresenter createPresenter() {
        return new LawMatchHomePresenter(this);
    }

    @Override
    public void onGetMatchListSuccess(BaseModel<BasePage<LawMatchInfo>> result) {
        // Stored first so the paging getters reflect this response when the next load-more is
        // requested.
        page = result.getData();
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // A footer in its loading state means this response answers a load-more, so the items are
        // appended. Example: with 10 items shown and 5 received, itemCount becomes 15 and the
        // inserted range starts at 15 - 5 = 10 with a length of 5.
        if (viewBinding.refreshLayout.isLoading()) {
            if (page.getLastPageFlag()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishLoadMore(true);
            }

            viewBinding.refreshLayout.finishLoadMore(true);
            lawMatchAdapter.getData().addAll(result.getData().getList());
            lawMatchAdapter.notifyItemRangeInserted(lawMatchAdapter.getItemCount() - result.getData().getList().size(), result.getData().getList().size());
        } else {
            // Otherwise this is a first load, reload, filter change or pull-down, so the list is
            // replaced; when the server flags the last page, the layout is set to no-more-data so
            // that load-more stops.
            if (page.getLastPageFlag()) {
                viewBinding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishRefresh(true);
            }
            lawMatchAdapter.getData().clear();
            lawMatchAdapter.getData().addAll(result.getData().getList());
            lawMatchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetMatchListFailure(BaseModel<Object> result) {
        // Code -800 is handled as an empty result rather than an error: an initial load shows the
        // empty view, a refresh clears the list and shows the empty view, and a load-more only
        // marks no more data. Other codes show the error view, or end the header or footer in a
        // failed state and leave the shown items in place.
        if (result.getCode() == -800) {
            if (viewBinding.loadingLayout.isLoading()) {
                viewBinding.loadingLayout.showEmptyStatus(result.getCode(), result.getMsg());
            } else if (viewBinding.refreshLayout.isRefreshing()) {
                lawMatchAdapter.getData().clear();
                lawMatchAdapter.notifyDataSetChanged();
                viewBinding.loadingLayout.showEmptyStatus(result.getCode(), result.getMsg());
                viewBinding.refreshLayout.finishRefreshWithNoMoreData();
            } else if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (viewBinding.loadingLayout.isLoading()) {
                viewBinding.loadingLayout.showErrorStatus(result.getCode(), result.getMsg());
            } else if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(false);
            } else if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public String getNextPageParam() {
        // Returns the cursor from the last received page, or null before any success or when the
        // server sent none.
        if (page != null && page.getNextPageParam() != null) {
            return page.getNextPageParam();
        }
        return null;
    }

    @Override
    public boolean getLastPageFlag() {
        return page != null && page.getLastPageFlag();
    }

    /**
     * The popup is anchored under the title bar, lets touches pass through and is kept after
     * dismissal. Picking a type stores it, shows the full-screen loading state and reloads from
     * the first page, so the success callback replaces the list.
     */
    private void showPartShadow() {
        new XPopup.Builder(mContext)
                .atView(titleBar)
                .isClickThrough(true)
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(false)
                .asCustom(new CompetitionTypePopup(mContext, selectTypeStatus, selectTypeStatus -> {
                    this.selectTypeStatus = selectTypeStatus;
                    viewBinding.loadingLayout.showLoadingStatus();
                    mvpPresenter.getLawMatchList(true, this.selectTypeStatus);
                }))
                .show();
    }
}
