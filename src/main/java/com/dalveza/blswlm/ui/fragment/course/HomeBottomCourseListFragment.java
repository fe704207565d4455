/*
 * Shows a two-column, paged grid of courses, optionally limited to one department, and opens a
 * course details page or a live preview when an item is tapped. The presenter fetches pages and
 * reports back through onGetListSuccess or onGetListFailure. Those callbacks choose between
 * replacing and appending by asking whether the refresh layout is in a load-more, so pageIndex
 * only advances after a successful append. Loading starts lazily once initView has set isPrepared,
 * and an area-change event clears mHasLoadedOnce so the first page is fetched again.
 */
package com.dalveza.blswlm.ui.fragment.course;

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
import com.dalveza.blswlm.databinding.FragmentHomeBottomCourseListBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.event.AreaChangeEvent;
import com.dalveza.blswlm.mvp.course.HomeBottomCourseListCovenant;
import com.dalveza.blswlm.mvp.course.HomeBottomCourseListPresenter;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.utils.CourseUtil;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeBottomCourseListFragment extends BaseMvpLazyLoadFragment<FragmentHomeBottomCourseListBinding, HomeBottomCourseListPresenter> implements HomeBottomCourseListCovenant.MvpView {
    /**
     * Last page successfully shown. Load-more requests pageIndex + 1, and the counter is only
     * bumped in onGetListSuccess, so a failed load-more retries the same page.
     */
    private int pageIndex = 1;
    private RecyclerCommonAdapter<CourseEntity> listAdapter;
    /**
     * Stays null for instances made with ofAll, since they carry no arguments.
     */
    private String departmentId;

    public HomeBottomCourseListFragment() {
    }

    public static HomeBottomCourseListFragment ofAll() {
        HomeBottomCourseListFragment fragment = new HomeBottomCourseListFragment();
        return fragment;
    }

    public static HomeBottomCourseListFragment ofDepartment(String id) {
        HomeBottomCourseListFragment fragment = new HomeBottomCourseListFragment();
        // The Intent only builds the argument Bundle; getExtras hands back a Bundle holding the
        // departmentId key that beforeSetView reads.
        Intent intent = new Intent();
        intent.putExtra("departmentId", id);
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so onAreaChangeEvent receives AreaChangeEvent posts.
        return true;
    }

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // Fragments from ofAll have no arguments, so departmentId keeps its null default.
        if (getArguments() != null) {
            departmentId = getArguments().getString("departmentId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int totalCount) {
                // Top gap only for positions 0 and 1, the first row of the two-column grid; later
                // rows are spaced by the bottom gap of the row above.
                return position < 2 ? SizeUtils.dp2px(11.0f) : 0;
            }

            @Override
            public int getSpaceRight(int position, int totalCount) {
                return SizeUtils.dp2px(11.0f);
            }

            @Override
            public int getSpaceBottom(int position, int totalCount) {
                return SizeUtils.dp2px(11.0f);
            }
        });
        viewBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts empty. The result callbacks change its backing list in place and then
        // notify it.
        listAdapter = new RecyclerCommonAdapter<CourseEntity>(mContext, R.layout.item_home_course, new ArrayList<CourseEntity>()) {
            @Override
            public void convert(RecyclerViewHolder holder, CourseEntity entity, int position) {
                // The cover has only its top two corners rounded, matching the top-rounded
                // placeholder shape.
                GlideUtil.loadImageViewCustomerRoundCrop(mContext, entity.getCoverUrl(), ((ImageView) holder.getView(R.id.ivItemThumb)), R.drawable.shape_round_top_10_white,
                        R.drawable.shape_round_top_10_white, true, true, false, false, SizeUtils.dp2px(10.0f));
                GlideUtil.loadImageViewCircleCrop(mContext, entity.getAvatar(), ((ImageView) holder.getView(R.id.ivItemUserAvatar)), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemName, entity.getName());
                holder.setText(R.id.tvItemUserName, entity.getCompanyNameOrNickName());
                String courseTypeText = entity.getCourseTypeSingleText();
                // The tag is hidden when its text is null, empty or only whitespace, and is set
                // visible again otherwise because holders are recycled.
                if (StringUtils.isTrimEmpty(courseTypeText)) {
                    holder.setVisible(R.id.tvItemTag, false);
                } else {
                    holder.setVisible(R.id.tvItemTag, true);
                    holder.setText(R.id.tvItemTag, courseTypeText);
                }
                RadiusTextView tvLiveStatus = holder.getView(R.id.rtvItemLiveStatus);
                ImageView ivLiveStatus = holder.getView(R.id.ivItemLiveStatus);
                // Types up to 2 get a status badge. Any higher type hides the badge and shows a
                // plain video icon with the view count.
                if (entity.getType() <= 2) {
                    tvLiveStatus.setVisibility(View.VISIBLE);
                    // isChecked 0 shows an under-review badge and 1 a rejected badge; any other
                    // value is treated as approved, and the badge then follows runStatus.
                    // Unapproved and upcoming courses show reservation counts, while live and
                    // ended ones show view counts.
                    if (entity.getIsChecked() == 0) {
                        tvLiveStatus.setText("审核中");
                        // Each branch sets both colors and calls init, so a recycled badge does
                        // not keep the previous item's styling.
                        tvLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF7DCAD)).setTextColor(ContextCompat.getColor(mContext, R.color.colorFAA716)).init();
                        ivLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", entity.getReserveRecordCount()));
                    } else if (entity.getIsChecked() == 1) {
                        tvLiveStatus.setText("审核未通过");
                        tvLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF)).setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161)).init();
                        ivLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", entity.getReserveRecordCount()));
                    } else {
                        // runStatus 0 is upcoming, a positive value is live and a negative one is
                        // ended; for example runStatus -1 shows the ended badge with the playback
                        // icon.
                        if (entity.getRunStatus() == 0) {
                            tvLiveStatus.setText("预约中");
                            tvLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEAFFFC)).setTextColor(ContextCompat.getColor(mContext, R.color.color51D2BE)).init();
                            ivLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                            holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", entity.getReserveRecordCount()));
                        } else if (entity.getRunStatus() > 0) {
                            tvLiveStatus.setText("直播中");
                            tvLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorE7F6FD)).setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal)).init();
                            ivLiveStatus.setImageResource(R.mipmap.ic_course_play_ing);
                            holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", entity.getViewCount()));
                        } else {
                            tvLiveStatus.setText("已结束");
                            tvLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF)).setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161)).init();
                            ivLiveStatus.setImageResource(R.mipmap.ic_course_play_back);
                            holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", entity.getViewCount()));
                        }
                    }
                } else {
                    tvLiveStatus.setVisibility(View.GONE);
                    ivLiveStatus.setImageResource(R.mipmap.ic_course_play_video);
                    holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", entity.getViewCount()));
                }
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only type 3 opens course details. Every other type opens the live preview, with
                // the classroom id passed under the id extra.
                if (listAdapter.getData().get(position).getType() == 3) {
                    CourseUtil.gotoCourseDetails(mContext, listAdapter.getData().get(position).getClassRoomId());
                } else {
                    startActivity(new Intent(mContext, CourseLivePreviewActivity.class)
                            .putExtra("id", listAdapter.getData().get(position).getClassRoomId()));
                }
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one shown; onGetListSuccess then sees the
                // refresh layout still loading and appends.
                mvpPresenter.getList(pageIndex + 1);
            }
        });
        // A retry from the error or empty state shows the loading indicator and restarts at page
        // 1.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1);
        });
        // isPrepared must be set before lazyLoad runs, otherwise its check fails and the first
        // page is not requested here.
        isPrepared = true;
        lazyLoad();
    }

    public void refreshData() {
        // Guards against calls before the presenter exists. No loading indicator is shown, so the
        // reply is handled as a plain first-page refresh.
        if (mvpPresenter == null) return;
        mvpPresenter.getList(1);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when visible, when the views are ready and when nothing has loaded yet. Both
        // result callbacks set mHasLoadedOnce, so even a failure stops repeat automatic loads.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1);
        }
    }

    @Subscribe
    public void onAreaChangeEvent(AreaChangeEvent event) {
        // Clearing the flag lets lazyLoad fetch page 1 again. If the fragment is not visible now,
        // the fetch waits for a later lazyLoad call.
        mHasLoadedOnce = false;
        lazyLoad();
    }

    @Override
    protected HomeBottomCourseListPresenter createPresenter() {
        return new HomeBottomCourseListPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<CourseEntity> data) {
        mHasLoadedOnce = true;
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // refreshLayout.isLoading tells a load-more reply apart from a first-page reply.
        if (viewBinding.refreshLayout.isLoading()) {
            pageIndex++;
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(data);
            // The insert starts at the old size: with 10 items shown and 10 new ones, getItemCount
            // is 20 and the range starts at 10.
            listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - data.size(), data.size());
        } else {
            // Any reply that is not a load-more replaces the whole list and resets paging to page
            // 1.
            pageIndex = 1;
            listAdapter.getData().clear();
            listAdapter.getData().addAll(data);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        mHasLoadedOnce = true;
        // -800: no data returned
        if (code == -800) {
            // During load-more this code marks the end of the list and stops further loads. On a
            // first-page fetch the list is cleared and the empty state shows the server message.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(msg);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // Other errors keep the current list. During load-more only the footer reports the
            // failure, so a later load-more asks for the same page.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(msg);
            }
        }
    }

    @Override
    public String getDeptId() {
        // Handed to the presenter through the view interface; null for ofAll instances.
        return departmentId;
    }
}
