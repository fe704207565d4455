/*
 * Shows one department's courses as a two-column grid, filtered by a sort type and by category
 * names that the user picks in two popups, and paged with pull-to-refresh and load-more. Every
 * load goes through mvpPresenter.getList(page), and the current filters are exposed through
 * getDeptId, getSortType and getCategoryNames. Results come back in onGetListSuccess or
 * onGetListFailure. Each of these decides between appending and replacing by checking whether
 * refreshLayout is in load-more state. pageIndex and mHasLoadedOnce are shared between the loaders
 * and these callbacks.
 */
package com.dalveza.blswlm.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentCourseHomeListBinding;
import com.dalveza.blswlm.dialog.CourseCategoryChoose2Popup;
import com.dalveza.blswlm.dialog.CourseSortTypeChoosePopup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.dalveza.blswlm.mvp.course.CourseHomeListCovenant;
import com.dalveza.blswlm.mvp.course.CourseHomeListPresenter;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.utils.CourseUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CourseHomeListFragment
    extends BaseMvpLazyLoadFragment<FragmentCourseHomeListBinding, CourseHomeListPresenter>
    implements CourseHomeListCovenant.MvpView {

  /**
   * The department id travels in the fragment arguments under "departmentId". The Intent is only
   * used to build a Bundle, and beforeSetView reads the id back from it.
   */
  public static CourseHomeListFragment ofDepartment(String departmentId) {
    CourseHomeListFragment listFragment = new CourseHomeListFragment();
    listFragment.setArguments(
        new Intent().putExtra("departmentId", departmentId).getExtras());
    return listFragment;
  }

  private String departmentId;
  /**
   * Holds the index last chosen in CourseSortTypeChoosePopup and starts at 0. A reload happens
   * only when the index changes.
   */
  private int sortType = 0;
  /**
   * Built on the first tap and reused afterwards. Because isDestroyOnDismiss(false) is set, the
   * popup keeps its state between openings.
   */
  private CourseCategoryChoose2Popup choose2Popup;
  /**
   * Stays null until the user confirms a category choice, and getCategoryNames returns it
   * unchanged.
   */
  private List<String> categoryNames;
  private RecyclerCommonAdapter<CourseEntity> listAdapter;

  /**
   * The last page that loaded successfully. Load-more asks for pageIndex + 1, and the value only
   * changes in onGetListSuccess, so a failed load-more asks for the same page again next time.
   */
  private int pageIndex = 1;

  @Override
  protected void lazyLoad() {
    // Loads only after initView has finished and while the fragment is visible. Both list
    // callbacks set mHasLoadedOnce, so once any response arrives, later calls do nothing.
    if (isVisible && isPrepared && !mHasLoadedOnce) {
      viewBinding.loadingLayout.showLoadingStatus();
      mvpPresenter.getList(1);
    }
  }

  @Override
  protected void beforeSetView(Bundle savedInstanceState) {
    if (getArguments() != null) {
      departmentId = getArguments().getString("departmentId");
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    viewBinding.tvPageSort.setOnClickListener(new NoDoubleClickListener() {
      @Override public void onNoDoubleClick(View v) {
        new XPopup.Builder(getContext())
            .atView(viewBinding.clConditionPanel)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(new CourseSortTypeChoosePopup(mContext, (index, text) -> {
              // Picking the sort that is already active does nothing. Any other pick reloads from
              // page 1, and the response then replaces the list.
              if (sortType != index) {
                sortType = index;
                viewBinding.tvPageSort.setText(text);
                viewBinding.loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
              }
            }))
            .show();
      }
    });
    viewBinding.tvPageCategory.setOnClickListener(new NoDoubleClickListener() {
      @Override public void onNoDoubleClick(View v) {
        if (choose2Popup == null) {
          choose2Popup =
              (CourseCategoryChoose2Popup) new XPopup.Builder(getContext())
                  .atView(viewBinding.clConditionPanel)
                  .popupPosition(PopupPosition.Bottom)
                  .isDestroyOnDismiss(false)
                  .asCustom(new CourseCategoryChoose2Popup(mContext, lists -> {
                    // Only the names of the chosen CourseTypeEntity objects are kept. Unlike the
                    // sort popup, every confirmation reloads page 1 even if the choice is
                    // unchanged.
                    categoryNames = lists.stream()
                        .map(CourseTypeEntity::getName)
                        .collect(Collectors.toList());
                    viewBinding.loadingLayout.showLoadingStatus();
                    mvpPresenter.getList(1);
                  }));
        }
        choose2Popup.show();
      }
    });
    viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
      @Override public int getSpaceTop(int itemPosition, int itemSpace) {
        // In the two-column grid, positions 0 and 1 form the first row and are the only items
        // given top space. Every other row is separated by the 11dp bottom space of the row above
        // it.
        return itemPosition < 2 ? SizeUtils.dp2px(11) : 0;
      }

      @Override public int getSpaceRight(int itemPosition, int itemSpace) {
        return SizeUtils.dp2px(11);
      }

      @Override public int getSpaceBottom(int itemPosition, int itemSpace) {
        return SizeUtils.dp2px(11);
      }
    });
    viewBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
    listAdapter = new RecyclerCommonAdapter<CourseEntity>(mContext, R.layout.item_home_course,
        new ArrayList<>()) {
      @Override public void convert(RecyclerViewHolder viewHolder, CourseEntity entity,
          int position) {
        GlideUtil.loadImageViewCustomerRoundCrop(mContext, entity.getCoverUrl(),
            (ImageView) viewHolder.getView(R.id.ivItemThumb), R.drawable.shape_round_top_10_white,
            R.drawable.shape_round_top_10_white,
            true, true, false, false, SizeUtils.dp2px(10));
        GlideUtil.loadImageViewCircleCrop(mContext, entity.getAvatar(),
            (ImageView) viewHolder.getView(R.id.ivItemUserAvatar), R.mipmap.ic_temp_user,
            R.mipmap.ic_temp_user);
        viewHolder.setText(R.id.tvItemName, entity.getName());
        viewHolder.setText(R.id.tvItemUserName, entity.getCompanyNameOrNickName());
        String courseTypeText = entity.getCourseTypeSingleText();
        if (StringUtils.isTrimEmpty(courseTypeText)) {
          viewHolder.setVisible(R.id.tvItemTag, false);
        } else {
          viewHolder.setVisible(R.id.tvItemTag, true);
          viewHolder.setText(R.id.tvItemTag, courseTypeText);
        }
        RadiusTextView rtvItemLiveStatus = viewHolder.getView(R.id.rtvItemLiveStatus);
        ImageView ivItemLiveStatus = viewHolder.getView(R.id.ivItemLiveStatus);
        // Any type of 2 or less gets the status badge. Review state is checked first: isChecked 0
        // means under review and 1 means rejected, and both show the reservation count. Otherwise
        // runStatus decides: 0 is reserving, above 0 is live, below 0 is ended. Worked example:
        // isChecked 2 with runStatus 1 shows "直播中", the play_ing icon and the view count.
        if (entity.getType() <= 2) {
          //审核中0/未通过1/预约中/直播中/已结束
          rtvItemLiveStatus.setVisibility(View.VISIBLE);
          if (entity.getIsChecked() == 0) {
            rtvItemLiveStatus.setText("审核中");
            rtvItemLiveStatus.getDelegate()
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF7DCAD))
                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFAA716))
                .init();
            ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
            viewHolder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", entity.getReserveRecordCount()));
          } else if (entity.getIsChecked() == 1) {
            rtvItemLiveStatus.setText("审核未通过");
            rtvItemLiveStatus.getDelegate()
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161))
                .init();
            ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
            viewHolder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", entity.getReserveRecordCount()));
          } else {
            if (entity.getRunStatus() == 0) {
              rtvItemLiveStatus.setText("预约中");
              rtvItemLiveStatus.getDelegate()
                  .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEAFFFC))
                  .setTextColor(ContextCompat.getColor(mContext, R.color.color51D2BE))
                  .init();
              ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
              viewHolder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", entity.getReserveRecordCount()));
            } else if (entity.getRunStatus() > 0) {
              rtvItemLiveStatus.setText("直播中");
              rtvItemLiveStatus.getDelegate()
                  .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorE7F6FD))
                  .setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                  .init();
              ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_ing);
              viewHolder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", entity.getViewCount()));
            } else {
              rtvItemLiveStatus.setText("已结束");
              rtvItemLiveStatus.getDelegate()
                  .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                  .setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161))
                  .init();
              ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_back);
              viewHolder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", entity.getViewCount()));
            }
          }
        } else {
          // Types above 2 hide the badge and always show the video icon and the view count.
          rtvItemLiveStatus.setVisibility(View.GONE);
          ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_video);
          viewHolder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", entity.getViewCount()));
        }
      }
    };
    viewBinding.recycler.setAdapter(listAdapter);
    listAdapter.setOnItemClickListener(
        (view, viewHolder, position) -> {
          // Type 3 opens course details through CourseUtil. Every other type opens
          // CourseLivePreviewActivity, with the item's classRoomId passed as "id".
          if (listAdapter.getData().get(position).getType() == 3) {
            CourseUtil.gotoCourseDetails(mContext, listAdapter.getData().get(position).getClassRoomId());
          } else {
            startActivity(
                new Intent(mContext, CourseLivePreviewActivity.class)
                    .putExtra("id", listAdapter.getData().get(position).getClassRoomId()));
          }
        });
    viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page without changing pageIndex. onGetListSuccess advances it once
        // that page actually arrives.
        mvpPresenter.getList(pageIndex + 1);
      }

      @Override public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.getList(1);
      }
    });
    viewBinding.loadingLayout.setOnReloadListener(((v, status) -> {
      viewBinding.loadingLayout.showLoadingStatus();
      mvpPresenter.getList(1);
    }));

    // isPrepared is set only after all listeners and the adapter are wired, so lazyLoad cannot
    // start a request against a half-built view. Calling lazyLoad here covers the case where the
    // fragment is already visible.
    isPrepared = true;
    lazyLoad();
  }

  /**
   * Reloads page 1 without showing the loading status. The response is handled like a refresh
   * unless a load-more happens to be in progress.
   */
  public void refreshData() {
    mvpPresenter.getList(1);
  }

  @Override
  protected CourseHomeListPresenter createPresenter() {
    return new CourseHomeListPresenter(this);
  }

  @Override public void onGetListSuccess(List<CourseEntity> entities) {
    mHasLoadedOnce = true;
    // The loading layout switches to content only for a non-load-more response. During load-more
    // the list is already on screen.
    if (!viewBinding.refreshLayout.isLoading()) {
      viewBinding.loadingLayout.showSuccessStatus();
    }
    if (viewBinding.refreshLayout.isLoading()) {
      //加载
      pageIndex++;
      viewBinding.refreshLayout.finishLoadMore(true);
      // Example: with 10 items shown and 10 arriving, getItemCount becomes 20, so the inserted
      // range starts at 10 with a count of 10. This relies on the item count equalling the data
      // size.
      listAdapter.getData().addAll(entities);
      listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - entities.size() , entities.size());
    } else {
      //刷新
      pageIndex = 1;
      // Every response that is not a load-more replaces the whole list and resets pageIndex to 1.
      // This includes the sort, category, reload and refreshData paths.
      listAdapter.getData().clear();
      listAdapter.getData().addAll(entities);
      listAdapter.notifyDataSetChanged();
      viewBinding.refreshLayout.finishRefresh(true);
    }
  }

  @Override public void onGetListFailure(int errCode, String message) {
    mHasLoadedOnce = true;
    // Error code -800 during load-more closes paging with the no-more-data footer and keeps the
    // items already shown. Outside load-more, it shows the empty state with the server message and
    // clears the list.
    if (errCode == -800) {
      if (viewBinding.refreshLayout.isLoading()) {
        viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        viewBinding.loadingLayout.showEmptyStatus();
        viewBinding.loadingLayout.setEmptyText(message);
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        viewBinding.refreshLayout.finishRefresh(false);
      }
    } else {
      // For other errors, a failed load-more keeps the items and pageIndex as they are. A failed
      // refresh shows the error page with the message but leaves the old items in the adapter.
      if (viewBinding.refreshLayout.isLoading()) {
        viewBinding.refreshLayout.finishLoadMore(false);
      } else {
        viewBinding.loadingLayout.showErrorStatus();
        viewBinding.loadingLayout.setErrorText(message);
        viewBinding.refreshLayout.finishRefresh(false);
      }
    }
  }

  @Override public String getDeptId() {
    return departmentId;
  }

  @Override public int getSortType() {
    return sortType;
  }

  @Override public List<String> getCategoryNames() {
    return categoryNames;
  }
}
