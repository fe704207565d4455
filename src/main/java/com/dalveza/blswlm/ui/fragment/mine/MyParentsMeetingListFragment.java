/*
 * Shows one page type of the signed-in user's courses as a two-column grid, filled through a
 * cursor-paged list request. The fragment reads its page type from its arguments, and the
 * presenter asks for it back through getPageType. Each fetch calls the presenter's getList with a
 * cursor: the empty string for a first load, pull-to-refresh or retry, and the last item's
 * classRoomId for load-more. The presenter answers through onGetListSuccess or onGetListFailure.
 * Those callbacks use the refresh layout's loading flag to decide whether to append results or
 * replace the list.
 */
package com.dalveza.blswlm.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentMyParentsMeetingListBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.mvp.mine.MyParentsMeetingListCovenant;
import com.dalveza.blswlm.mvp.mine.MyParentsMeetingListPresenter;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.utils.CourseUtil;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A lazily loaded MVP fragment: the first fetch waits until the view is built and the fragment is
 * visible, as checked in lazyLoad.
 */
public class MyParentsMeetingListFragment extends BaseMvpLazyLoadFragment<FragmentMyParentsMeetingListBinding, MyParentsMeetingListPresenter> implements MyParentsMeetingListCovenant.MvpView {

    /**
     * Defaults to 1 when the fragment is created without arguments or the argument is absent.
     */
    private int pageType = 1;
    /**
     * Built in initView; its backing list is the single store of loaded items, and the load-more
     * cursor is read from it.
     */
    private RecyclerCommonAdapter<CourseEntity> listAdapter;

    public static MyParentsMeetingListFragment getInstance(int type) {
        MyParentsMeetingListFragment fragment = new MyParentsMeetingListFragment();
        // The type goes through an Intent's extras bundle only to build a Bundle holding the
        // "pageType" key that beforeSetView reads back.
        fragment.setArguments(new Intent().putExtra("pageType", type).getExtras());
        return fragment;
    }

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // Runs before the view is set up, so pageType is known before the presenter can ask for
        // it.
        if (getArguments() != null) {
            pageType = getArguments().getInt("pageType", 1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int totalCount) {
                // Positions 0 and 1 form the first row of the two-column grid, so only that row
                // gets top spacing. Every item gets 11dp right and bottom spacing, which keeps
                // rows apart.
                return position < 2 ? SizeUtils.dp2px(11) : 0;
            }

            @Override
            public int getSpaceRight(int position, int totalCount) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceBottom(int position, int totalCount) {
                return SizeUtils.dp2px(11);
            }
        });
        viewBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        listAdapter = new RecyclerCommonAdapter<CourseEntity>(mContext, R.layout.item_home_course, new ArrayList<CourseEntity>()) {
            @Override
            public void convert(RecyclerViewHolder holder, CourseEntity item, int position) {
                GlideUtil.loadImageViewCustomerRoundCrop(mContext, item.getCoverUrl(), (ImageView) holder.getView(R.id.ivItemThumb),
                        R.drawable.shape_round_top_10_white, R.drawable.shape_round_top_10_white,
                        true, true, false, false, SizeUtils.dp2px(10));
                GlideUtil.loadImageViewCircleCrop(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.ivItemUserAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemName, item.getName());
                holder.setText(R.id.tvItemUserName, item.getCompanyNameOrNickName());
                // The tag view is hidden when the single course-type text is empty or only
                // whitespace, so a recycled row never shows a stale tag.
                String courseTypeName = item.getCourseTypeSingleText();
                if (StringUtils.isTrimEmpty(courseTypeName)) {
                    holder.setVisible(R.id.tvItemTag, false);
                } else {
                    holder.setVisible(R.id.tvItemTag, true);
                    holder.setText(R.id.tvItemTag, courseTypeName);
                }
                RadiusTextView statusText = holder.getView(R.id.rtvItemLiveStatus);
                ImageView scheduleImage = holder.getView(R.id.ivItemLiveStatus);
                // Types up to 2 show a status badge chosen in order: review state first, then run
                // status. For example, isChecked 2 with runStatus 0 reaches the reservation branch
                // and shows the reservation count. With isChecked 2 and runStatus 3 it shows the
                // live badge and the view count.
                if (item.getType() <= 2) {
                    statusText.setVisibility(View.VISIBLE);
                    // While the review state is 0 or 1, that state decides the badge whatever the
                    // run status is, and the reservation count is shown.
                    if (item.getIsChecked() == 0) {
                        statusText.setText("审核中");
                        statusText.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF7DCAD))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFAA716)).init();
                        scheduleImage.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", item.getReserveRecordCount()));
                    } else if (item.getIsChecked() == 1) {
                        statusText.setText("审核未通过");
                        statusText.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161)).init();
                        scheduleImage.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", item.getReserveRecordCount()));
                    } else if (item.getRunStatus() == 0) {
                        statusText.setText("预约中");
                        statusText.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEAFFFC))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.color51D2BE)).init();
                        scheduleImage.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", item.getReserveRecordCount()));
                    } else if (item.getRunStatus() > 0) {
                        statusText.setText("直播中");
                        statusText.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorE7F6FD))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal)).init();
                        scheduleImage.setImageResource(R.mipmap.ic_course_play_ing);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                    } else {
                        statusText.setText("已结束");
                        statusText.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161)).init();
                        scheduleImage.setImageResource(R.mipmap.ic_course_play_back);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                    }
                } else {
                    // Types above 2 have no live status, so the badge is removed from layout and
                    // the row shows a video icon with the view count.
                    statusText.setVisibility(View.GONE);
                    scheduleImage.setImageResource(R.mipmap.ic_course_play_video);
                    holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                }
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Type 3 opens course details through CourseUtil; every other type, including the
                // live types, opens the live preview screen with the classRoomId as "id".
                if (listAdapter.getData().get(position).getType() == 3) {
                    CourseUtil.gotoCourseDetails(mContext, listAdapter.getData().get(position).getClassRoomId());
                } else {
                    startActivity(new Intent(mContext, CourseLivePreviewActivity.class).putExtra("id", listAdapter.getData().get(position).getClassRoomId()));
                }
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the empty cursor; onGetListSuccess then replaces
                // the list because the layout is not in load-more state.
                mvpPresenter.getList("");
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested after the last loaded item, using its classRoomId as
                // the cursor.
                // With nothing loaded yet, the empty cursor requests the first page instead.
                if (listAdapter.getData().isEmpty()) {
                    mvpPresenter.getList("");
                    return;
                }
                mvpPresenter.getList(listAdapter.getData().get(listAdapter.getData().size() - 1).getClassRoomId());
            }
        });
        // Retrying from the error or empty state shows the spinner again and restarts from the
        // first page.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList("");
        });
        // isPrepared is set only after listeners and the adapter exist, so lazyLoad cannot start a
        // request whose callbacks would reach an unbuilt view.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loads only once, and only when visible and prepared. Later visibility changes do nothing
        // after either callback has set mHasLoadedOnce.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList("");
        }
    }

    @Override
    protected MyParentsMeetingListPresenter createPresenter() {
        return new MyParentsMeetingListPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<CourseEntity> result) {
        // Set on success and on failure alike, so lazyLoad will not reload automatically after the
        // first answer.
        mHasLoadedOnce = true;
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // The refresh layout is in loading state only during load-more. That page is appended
        // after the items already shown, and the next cursor comes from its last item.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(result);
            listAdapter.notifyDataSetChanged();
        } else {
            // A first load or a refresh replaces the whole list with the returned page before the
            // refresh indicator is finished.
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
    public void onGetListFailure(int code, String message) {
        mHasLoadedOnce = true;
        // Code -800 is handled apart from other failures. During load-more it marks the end of the
        // list. Otherwise it clears the items and shows the empty view with the server's message.
        if (code == -800) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishRefresh(true);
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(message);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // Other failures during load-more keep the loaded items and only end the footer as
            // failed. On a refresh or first load, the error view shows the message and the old
            // items are kept under it.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.refreshLayout.finishRefresh(false);
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(message);
            }
        }
    }

    @Override
    public int getPageType() {
        return pageType;
    }
}
