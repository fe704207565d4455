/*
 * Shows a paged list of course entries in a lazily loaded fragment and opens a preview screen with
 * a row's classroom id when the row is tapped. The presenter is asked for a page by cursor: an
 * empty string for the first page, or the classroom id of the last shown row for the next page. It
 * answers through onGetListSuccess or onGetListFailure, which check whether the refresh layout is
 * loading more to decide between appending and replacing rows, and whether the loading layout is
 * busy to switch it to content, empty or error status. The circleIds argument list is exposed
 * through getCircleIds, part of the view contract.
 */
package com.dalveza.blswlm.ui.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentParentsMeetingListBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.mvp.circle.ParentsMeetingListCovenant;
import com.dalveza.blswlm.mvp.circle.ParentsMeetingListPresenter;
import com.dalveza.blswlm.ui.activity.meeting.ParentsMeetingPreviewActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ParentsMeetingListFragment extends BaseMvpLazyLoadFragment<FragmentParentsMeetingListBinding, ParentsMeetingListPresenter> implements ParentsMeetingListCovenant.MvpView {
    /**
     * Holds the rows shown; onLoadMore reads its last item as the paging cursor and the click
     * listener indexes it by adapter position.
     */
    private RecyclerCommonAdapter<CourseEntity> listAdapter;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Every row gets 11dp on the left, right and bottom, but only the first row gets 11dp on
        // top, so rows are spaced 11dp apart rather than 22dp.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int dataSize) {
                if (position == 0)
                    return SizeUtils.dp2px(11);
                else return 0;
            }

            @Override
            public int getSpaceLeft(int position, int dataSize) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceRight(int position, int dataSize) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceBottom(int position, int dataSize) {
                return SizeUtils.dp2px(11);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows are only filled in by onGetListSuccess.
        listAdapter = new RecyclerCommonAdapter<CourseEntity>(mContext, R.layout.item_parent_meeting, new ArrayList<>()) {
            @Override
            public void convert(RecyclerViewHolder holder, CourseEntity item, int position) {
                GlideUtil.loadImageViewRoundCrop(mContext, item.getCoverUrl(), 10, holder.getView(R.id.ivItemThumb), R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                GlideUtil.loadImageViewCircleCrop(mContext, item.getAvatar(), holder.getView(R.id.ivItemUserAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemName, item.getName());
                holder.setText(R.id.tvItemUserName, item.getNickName());
                holder.setText(R.id.tvItemTime, item.getTimeFriendly());
                RadiusTextView rtvItemLiveStatus = holder.getView(R.id.rtvItemLiveStatus);
                ImageView ivItemLiveStatus = holder.getView(R.id.ivItemLiveStatus);
                // types up to 2 are live courses, the rest are recorded videos
                if (item.getType() <= 2) {
                    // Badge visibility is set in both branches because holders are reused, so a
                    // recorded-video row may have left the badge hidden.
                    rtvItemLiveStatus.setVisibility(View.VISIBLE);
                    // A run status of 0 shows the reservation badge with the reserve count, a
                    // positive one shows the live badge, and a negative one shows the ended badge;
                    // the last two show the view count.
                    if (item.getRunStatus() == 0) {
                        rtvItemLiveStatus.setText("预约中");
                        rtvItemLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEAFFFC))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.color51D2BE)).init();
                        ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", item.getReserveRecordCount()));
                    } else if (item.getRunStatus() > 0) {
                        rtvItemLiveStatus.setText("直播中");
                        rtvItemLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorE7F6FD))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal)).init();
                        ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_ing);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                    } else {
                        rtvItemLiveStatus.setText("已结束");
                        rtvItemLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161)).init();
                        ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_back);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                    }
                } else {
                    rtvItemLiveStatus.setVisibility(View.GONE);
                    ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_video);
                    holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                }
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The classroom id is passed under the extra key "id".
                startActivity(new Intent(mContext, ParentsMeetingPreviewActivity.class)
                        .putExtra("id", listAdapter.getData().get(position).getClassRoomId()));
            }
        });
        viewBinding.refreshLayout.setEnableOverScrollDrag(false);
        viewBinding.refreshLayout.setEnableOverScrollBounce(false);
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // the id of the last loaded item is the paging cursor
                if (listAdapter.getItemCount() > 0) {
                    mvpPresenter.getList(listAdapter.getData().get(listAdapter.getItemCount() - 1).getClassRoomId());
                } else {
                    // With no rows there is no cursor, so the load-more ends as failed without a
                    // request.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        // Retrying from the empty or error view reloads from the first page.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList("");
        });
        // The flag is set only once views and listeners exist; lazyLoad returns early here if the
        // fragment is not yet visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Clearing the flag lets lazyLoad fetch the first page again, still only if the fragment is
     * visible and prepared.
     */
    public void refreshData() {
        mHasLoadedOnce = false;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once per mHasLoadedOnce reset, and only after initView has run and while
        // the fragment is visible.
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList("");
    }

    @Override
    protected ParentsMeetingListPresenter createPresenter() {
        return new ParentsMeetingListPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<CourseEntity> entityList) {
        // Set on success and on failure alike, so lazyLoad will not fetch again until refreshData
        // resets it.
        mHasLoadedOnce = true;
        if (viewBinding.loadingLayout.isLoading())
            viewBinding.loadingLayout.showSuccessStatus();
        // A load-more appends; itemCount is read after addAll, so with 10 rows and 5 new ones the
        // inserted range starts at 15 - 5 = 10 with length 5.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(entityList);
            listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - entityList.size(), entityList.size());
        } else {
            // Otherwise the page replaces the whole list and any pull-to-refresh is ended.
            listAdapter.getData().clear();
            listAdapter.getData().addAll(entityList);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
        if (viewBinding.loadingLayout.isLoading()) {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(entityList);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(int errorCode, String errorText) {
        // Failures also count as loaded, so a failed first page is retried only through the reload
        // listener or refreshData.
        mHasLoadedOnce = true;
        // -800: no (more) data
        if (errorCode == -800) {
            // During a load-more, -800 marks the end of the list and keeps the rows; on a
            // first-page load it shows the empty view with the server text and clears the rows.
            if (viewBinding.refreshLayout.isLoading())
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            else {
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(errorText);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // Other errors during a load-more end it as failed and keep the rows; on a first-page
            // load they show the error view, and the rows are left as they were.
            if (viewBinding.refreshLayout.isLoading())
                viewBinding.refreshLayout.finishLoadMore(false);
            else {
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(errorText);
            }
        }
    }

    @Override
    public ArrayList<String> getCircleIds() {
        // Returns the argument list when present, otherwise a new empty list, so callers never
        // receive null.
        if (getArguments() != null && getArguments().getStringArrayList("circleIds") != null)
            return getArguments().getStringArrayList("circleIds");
        return new ArrayList<>();
    }
}
