/*
 * Shows the user's courses as a two-column grid in a lazily loaded fragment, fetching pages
 * through MyCourseListPresenter and receiving results through the MyCourseListCovenant.MvpView
 * callbacks. initView wires the spacing, adapter, item clicks, refresh, load-more and reload
 * listeners, then sets isPrepared and calls lazyLoad, which starts the first request only while
 * the fragment is visible and not yet loaded. onGetListSuccess and onGetListFailure check whether
 * the refresh layout is in load-more state to decide between appending and replacing adapter data
 * and which status to show. pageType comes from the arguments and is exposed through getPageType.
 */
package com.dalveza.blswlm.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentMyCourseListBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.mvp.course.MyCourseListCovenant;
import com.dalveza.blswlm.mvp.course.MyCourseListPresenter;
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
 * Description：我的课程列表
 */
public class MyCourseListFragment extends BaseMvpLazyLoadFragment<FragmentMyCourseListBinding, MyCourseListPresenter> implements MyCourseListCovenant.MvpView {


    /**
     * Puts the type into the arguments under "pageType"; beforeSetView reads it with the same key,
     * so both must stay in sync.
     */
    public static MyCourseListFragment getInstance(int type){
        MyCourseListFragment myCourseListFragment = new MyCourseListFragment();
        myCourseListFragment.setArguments(new Intent().putExtra("pageType", type).getExtras());
        return myCourseListFragment;
    }

    /**
     * Stays 1 when the fragment has no arguments or the bundle lacks "pageType".
     */
    private int pageType = 1;

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // Arguments are null when the fragment was built without getInstance; pageType then keeps
        // its default of 1.
        if (getArguments() != null) {
            pageType = getArguments().getInt("pageType", 1);
        }
    }

    /** * 数据列表 */
    private RecyclerCommonAdapter<CourseEntity> listAdapter;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Positions 0 and 1 form the first row of the two-column grid set below, so only they get
        // an 11dp top gap; every item gets 11dp right and bottom. Example: position 2 starts row
        // two and gets top 0, relying on row one's bottom gap for separation.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int spanCount) {
                if (position < 2) {
                    return SizeUtils.dp2px(11);
                }
                return 0;
            }

            @Override
            public int getSpaceRight(int position, int spanCount) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceBottom(int position, int spanCount) {
                return SizeUtils.dp2px(11);
            }
        });
        viewBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        listAdapter = new RecyclerCommonAdapter<CourseEntity>(mContext, R.layout.item_home_course, new ArrayList<CourseEntity>()) {
            @Override
            public void convert(RecyclerViewHolder holder, CourseEntity courseEntity, int allCount) {
                // Rounds only the two top corners of the cover by 10dp (the four booleans), using
                // the same shape drawable as placeholder and error image.
                GlideUtil.loadImageViewCustomerRoundCrop(mContext, courseEntity.getCoverUrl(), (ImageView) holder.getView(R.id.ivItemThumb), R.drawable.shape_round_top_10_white, R.drawable.shape_round_top_10_white, true, true, false, false, SizeUtils.dp2px(10));
                GlideUtil.loadImageViewCircleCrop(mContext, courseEntity.getAvatar(), (ImageView) holder.getView(R.id.ivItemUserAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemName, courseEntity.getName());
                holder.setText(R.id.tvItemUserName, courseEntity.getCompanyNameOrNickName());
                String courseType = courseEntity.getCourseTypeSingleText();
                // isTrimEmpty is true for null or whitespace-only text; both branches set
                // visibility explicitly because recycled holders keep the previous item's state.
                if (StringUtils.isTrimEmpty(courseType)) {
                    holder.setVisible(R.id.tvItemTag, false);
                } else {
                    holder.setVisible(R.id.tvItemTag, true);
                    holder.setText(R.id.tvItemTag, courseType);
                }

                RadiusTextView mTvStatus = holder.getView(R.id.rtvItemLiveStatus);
                ImageView mIvStatus = holder.getView(R.id.ivItemLiveStatus);
                // Types up to 2 get a status badge; other types hide it and show a video icon with
                // the view count. For badged items, isChecked 0 and 1 are the two review states
                // with reservation counts, and any other value falls through to runStatus: 0
                // reserving, positive live, negative ended. Example: type 1, isChecked 2,
                // runStatus -1 gives "已结束" in red with the replay icon and the view count.
                if (courseEntity.getType() <= 2) {
                    mTvStatus.setVisibility(View.VISIBLE);
                    if (courseEntity.getIsChecked() == 0) {
                        mTvStatus.setText("审核中");
                        // Each branch sets both background and text colour and then calls init to
                        // apply them, so a recycled badge never keeps stale colours.
                        mTvStatus.getDelegate()
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF7DCAD))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFAA716))
                                .init();
                        mIvStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", courseEntity.getReserveRecordCount()));
                    }else if (courseEntity.getIsChecked() == 1) {
                        mTvStatus.setText("审核未通过");
                        mTvStatus.getDelegate()
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161))
                                .init();
                        mIvStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", courseEntity.getReserveRecordCount()));
                    } else {
                        if (courseEntity.getRunStatus() == 0) {
                            mTvStatus.setText("预约中");
                            mTvStatus.getDelegate()
                                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEAFFFC))
                                    .setTextColor(ContextCompat.getColor(mContext, R.color.color51D2BE))
                                    .init();
                            mIvStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                            holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", courseEntity.getReserveRecordCount()));
                        } else if (courseEntity.getRunStatus() > 0) {
                            mTvStatus.setText("直播中");
                            mTvStatus.getDelegate()
                                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorE7F6FD))
                                    .setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                                    .init();
                            mIvStatus.setImageResource(R.mipmap.ic_course_play_ing);
                            holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", courseEntity.getViewCount()));
                        } else {
                            mTvStatus.setText("已结束");
                            mTvStatus.getDelegate()
                                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                                    .setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161))
                                    .init();
                            mIvStatus.setImageResource(R.mipmap.ic_course_play_back);
                            holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", courseEntity.getViewCount()));
                        }
                    }
                } else {
                    mTvStatus.setVisibility(View.GONE);
                    mIvStatus.setImageResource(R.mipmap.ic_course_play_video);
                    holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", courseEntity.getViewCount()));
                }
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull RecyclerView.ViewHolder holder, int position) {
                // Type 3 opens course details through CourseUtil; every other type opens the live
                // preview with the classroom id under the "id" extra. The click position indexes
                // the adapter data directly.
                if (listAdapter.getData().get(position).getType() == 3) {
                    CourseUtil.gotoCourseDetails(mContext, listAdapter.getData().get(position).getClassRoomId());
                }else {
                    startActivity(new Intent(mContext, CourseLivePreviewActivity.class).putExtra("id", listAdapter.getData().get(position).getClassRoomId()));
                }
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for the first page with an empty cursor; since the refresh
                // layout is not in load-more state, onGetListSuccess replaces the list.
                mvpPresenter.getList("");
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more pages by cursor: the classRoomId of the last loaded item is sent,
                // while an empty string always asks for the first page. With an empty list
                // load-more is closed as failed.
                if (listAdapter.getItemCount() > 0) {
                    mvpPresenter.getList(listAdapter.getData().get(listAdapter.getItemCount() - 1).getClassRoomId());
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        // Retrying from the error or empty screen shows the loading status before requesting the
        // first page again, so the success callback can switch it back to the success status.
        viewBinding.loadingLayout.setOnReloadListener((v, errorType) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList("");
        });
        // lazyLoad returns early unless isPrepared is true, so the flag is set only after all
        // views and listeners are ready.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    protected void lazyLoad() {
        // Loads only when visible, prepared and not loaded before. Both callbacks set
        // mHasLoadedOnce, so after a first result, even a failure, later lazyLoad calls do nothing
        // and only refresh or reload fetch again.
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList("");
    }

    @Override
    protected MyCourseListPresenter createPresenter() {
        return new MyCourseListPresenter(this);
    }

    /** * 获取列表成功 */

    @Override
    public void onGetListSuccess(List<CourseEntity> courseEntityList) {
        // Set on every result so lazyLoad never refetches after this point.
        mHasLoadedOnce = true;
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // isLoading on the refresh layout is true during load-more, so the page is appended to the
        // current items; otherwise this is a refresh or first load and the list is replaced.
        // Load-more is closed before appending, refresh after replacing.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(courseEntityList);
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(courseEntityList);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
        // When the loading layout still reports loading, the adapter data is replaced once more
        // with this page.
        if (viewBinding.loadingLayout.isLoading()) {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(courseEntityList);
            listAdapter.notifyDataSetChanged();
        }
    }

    /** * 获取列表失败 */

    @Override
    public void onGetListFailure(int errorCode, String error) {
        mHasLoadedOnce = true;
        // Error code -800 is handled as an empty result: during load-more it ends paging with no
        // more data and keeps existing items; otherwise it clears the list and shows the empty
        // status with the server's message.
        if (errorCode == -800) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishRefresh(true);
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(error);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other error during load-more keeps the loaded items and closes load-more as
            // failed; on refresh or first load it shows the error status with the message but
            // leaves the adapter data untouched.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.refreshLayout.finishRefresh(false);
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(error);
            }
        }
    }

    /**
     * Returns the type read from the arguments, 1 by default, as required by the MvpView contract.
     */
    @Override
    public int getPageType() {
        return pageType;
    }
}
