/*
 * Lists the members of one live room in a vertical list and marks the host's row. The room id,
 * host user id and live flag come from the arguments and are exposed to the presenter through
 * getRoomId and isLive. getList takes no page number, and every successful response replaces the
 * whole list. The first automatic load, pull-to-refresh and the reload button all call the same
 * request.
 */
package com.dalveza.blswlm.ui.fragment.course;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentCourseLiveMemberBinding;
import com.dalveza.blswlm.entity.LiveMemberInfo;
import com.dalveza.blswlm.mvp.course.CourseLiveMemberCovenant;
import com.dalveza.blswlm.mvp.course.CourseLiveMemberPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveMemberFragment
    extends BaseMvpLazyLoadFragment<FragmentCourseLiveMemberBinding, CourseLiveMemberPresenter>
    implements CourseLiveMemberCovenant.MvpView {

  /**
   * Convenience overload that treats the room as live.
   */
  public static CourseLiveMemberFragment getInstance(String roomId, String hostUserId) {
    return getInstance(roomId, hostUserId, true);
  }

  public static CourseLiveMemberFragment getInstance(String roomId, String hostUserId, boolean isLive) {
    CourseLiveMemberFragment fragment = new CourseLiveMemberFragment();
    Bundle bundle = new Bundle();
    bundle.putString("roomId", roomId);
    bundle.putString("hostUserId", hostUserId);
    bundle.putBoolean("isLive", isLive);
    fragment.setArguments(bundle);
    return fragment;
  }

  private String roomId;
  private String hostUserId;
  private boolean isLive;
  private RecyclerCommonAdapter<LiveMemberInfo> listAdapter;

  @Override protected void beforeSetView(Bundle savedInstanceState) {
    if (getArguments() != null) {
      roomId = getArguments().getString("roomId", "");
      hostUserId = getArguments().getString("hostUserId", "");
      // Missing keys fall back to "" and true. If there are no arguments at all, the fields stay
      // null and false.
      isLive = getArguments().getBoolean("isLive", true);
    }
  }

  @Override protected void initView(Bundle savedInstanceState) {
    viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
    listAdapter =
        new RecyclerCommonAdapter<LiveMemberInfo>(mContext, R.layout.item_course_live_member,
            new ArrayList<>()) {

          @Override
          public void convert(RecyclerViewHolder viewHolder, LiveMemberInfo info, int position) {
            GlideUtil.loadImageViewCircleCrop(mContext, info.getAvatar(),
                (ImageView) viewHolder.getView(R.id.ivItemUserAvatar),
                R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
            viewHolder.setText(R.id.tvItemUserName, info.getUserName());
            // The host badge shows only on the row whose userId equals hostUserId. With the ""
            // default, no row gets the badge unless a user id is also empty.
            viewHolder.setVisible(R.id.rtvItemState, info.getUserId().equals(hostUserId));
          }

        };
    viewBinding.recycler.setAdapter(listAdapter);
    viewBinding.loadingLayout.setOnReloadListener((view, status) -> {
      viewBinding.loadingLayout.showLoadingStatus();
      mvpPresenter.getList();
    });
    viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mvpPresenter.getList());
    isPrepared = true;
    //只有Fragment onCreateView好了之后才初始化Presenter加载数据
    lazyLoad();
  }

  @Override protected void lazyLoad() {
    // The guard allows at most one automatic load. Both callbacks set mHasLoadedOnce, whether the
    // request succeeded or failed.
    if (isVisible && isPrepared && !mHasLoadedOnce) {
      viewBinding.loadingLayout.showLoadingStatus();
      mvpPresenter.getList();
    }
  }

  @Override protected CourseLiveMemberPresenter createPresenter() {
    return new CourseLiveMemberPresenter(this);
  }

  @Override public void onGetListSuccess(int status, List<LiveMemberInfo> infos) {
    mHasLoadedOnce = true;
    // The loading layout is switched only if it is still in the loading state, and the refresh
    // header is finished only if it is refreshing. This lets one callback serve the first load,
    // the reload button and pull-to-refresh.
    if (viewBinding.loadingLayout.isLoading()) {
      viewBinding.loadingLayout.showSuccessStatus();
    }
    if (viewBinding.refreshLayout.isRefreshing()) {
      viewBinding.refreshLayout.finishRefresh(true);
    }
    listAdapter.getData().clear();
    listAdapter.getData().addAll(infos);
    listAdapter.notifyDataSetChanged();
  }

  @Override public void onGetListFailure(int errCode, String message) {
    mHasLoadedOnce = true;
    // Error code -800 ends the refresh as successful, shows the empty state with the server
    // message and clears the list. Any other error ends the refresh as failed and shows the error
    // page, while the earlier rows stay in the adapter.
    if (errCode == -800) {
      if (viewBinding.refreshLayout.isRefreshing()) {
        viewBinding.refreshLayout.finishRefresh(true);
      }
      viewBinding.loadingLayout.showEmptyStatus(message);
      listAdapter.getData().clear();
      listAdapter.notifyDataSetChanged();
    } else {
      if (viewBinding.refreshLayout.isRefreshing()) {
        viewBinding.refreshLayout.finishRefresh(false);
      }
      viewBinding.loadingLayout.showErrorStatus();
      viewBinding.loadingLayout.setErrorText(message);
    }
  }

  @Override public String getRoomId() {
    return roomId;
  }

  @Override public boolean isLive() {
    return isLive;
  }

  /**
   * Always reports -1 as the page status.
   */
  @Override public int getPageStatus() {
    return -1;
  }
}
