/*
 * Builds the course tab. It has a title bar with an area picker and publish and search actions, a
 * grid of departments, a two-column grid of special subjects, and a paged two-column course list
 * inside a pull-to-refresh layout. initView wires the views and fires the first three presenter
 * requests: departments, special subjects and course page 1. The presenter answers through the
 * MvpView success and failure callbacks, which replace or append adapter data. Picking a new area
 * stores it in SystemScopeUtil and posts an AreaChangeEvent, which this fragment also receives to
 * reload departments and the first course page. currentPageIndex links the load-more listener and
 * onGetListSuccess, so each load-more asks for the page after the last one received.
 */
package com.dalveza.blswlm.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentTabCourseBinding;
import com.dalveza.blswlm.dialog.SelectAreaPopup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.SpecialSubjectEntity;
import com.dalveza.blswlm.event.AreaChangeEvent;
import com.dalveza.blswlm.mvp.tab.TabCourseCovenant;
import com.dalveza.blswlm.mvp.tab.TabCoursePresenter;
import com.dalveza.blswlm.ui.activity.course.CourseHomeActivity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.course.PublishLiveCourseActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.utils.CourseUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.SystemScopeUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabCourseFragment extends BaseMvpFragment<FragmentTabCourseBinding,
        TabCoursePresenter> implements TabCourseCovenant.MvpView{

    /**
     * Last course page the presenter delivered. It is set only in onGetListSuccess from the page
     * index passed back, so after a refresh returns page 1 the next load-more requests page 2.
     */
    private int currentPageIndex = 1;

    /**
     * Backs the department grid. The department callbacks clear and refill its list, and its
     * positions drive the index sent to CourseHomeActivity.
     */
    private AbsCommonAdapter<DeptEntity> menuAdapter;
    private RecyclerCommonAdapter<SpecialSubjectEntity> specialAdapter;
    /**
     * Backs the course list. Its data list is both the old side of the refresh diff and the target
     * of load-more appends, so it has to match what the RecyclerView shows.
     */
    private RecyclerCommonAdapter<CourseEntity> listAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The area label shows the district name kept in SystemScopeUtil, and onAreaChangeEvent
        // sets it again after a new pick.
        viewBinding.rtvTitleCity.setText(SystemScopeUtil.getDistrictName());
        viewBinding.rtvTitleCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup is anchored under the title bar and is handed this fragment's
                // presenter and the fragment itself.
                new XPopup.Builder(getContext())
                        .atView(viewBinding.titleBar)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new SelectAreaPopup(mvpPresenter, TabCourseFragment.this, new SelectAreaPopup.PopupListener() {
                            @Override
                            public void onSure(long provinceCode, String provinceName, long cityCode, String cityName
                                    , long countyCode, String countyName, String areaId) {
                                // Codes arrive as long values but are stored as strings, so a
                                // province code of 110000 is kept as "110000".
                                SystemScopeUtil.setProvinceCode(String.valueOf(provinceCode));
                                SystemScopeUtil.setProvinceName(provinceName);
                                SystemScopeUtil.setCityCode(String.valueOf(cityCode));
                                SystemScopeUtil.setCityName(cityName);
                                SystemScopeUtil.setDistrictCode(String.valueOf(countyCode));
                                SystemScopeUtil.setDistrictName(countyName);
                                SystemScopeUtil.setAreaId(areaId);

                                // The reload goes through onAreaChangeEvent instead of running
                                // here. This fragment receives the event because
                                // isRegisterEventBus returns true, and any other registered
                                // subscriber receives it too.
                                EventBus.getDefault().post(new AreaChangeEvent());
                            }
                        })).show();
            }
        });

        viewBinding.ivTitleSend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(PublishLiveCourseActivity.class);
            }
        });

        viewBinding.rtvTitleSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Search opens in the web container, using the H5 host followed by the search page
                // path.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host()+"/pages/search/search"));
            }
        });

        menuAdapter = new AbsCommonAdapter<DeptEntity>(mContext, R.layout.item_course_home_dept, new ArrayList<>()) {
            @Override
            public void convert(AbsViewHolder holder, DeptEntity item, int position) {
                // The grey circle shape serves as both placeholder and error image, so a missing
                // icon still fills the round slot.
                GlideUtil.loadImageViewCircleCrop(mContext, item.getIcon()
                        , (ImageView) holder.getView(R.id.ivItemIcon), R.drawable.shape_circle_grey, R.drawable.shape_circle_grey);
                holder.setText(R.id.tvItemName, item.getName());
            }
        };
        viewBinding.nsgvActionMenu.setAdapter(menuAdapter);
        viewBinding.nsgvActionMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is shifted by one before it is sent as "current", so tapping
                // the first department at position 0 sends 1.
                startActivity(new Intent(mContext, CourseHomeActivity.class)
                        .putExtra("current", position + 1));
            }
        });

        ((SimpleItemAnimator)viewBinding.nsrvSpecialList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Special subjects are laid out by the two-column GridLayoutManager set below, and the
        // spacing rules in the decoration depend on that column count.
        specialAdapter = new RecyclerCommonAdapter<SpecialSubjectEntity>(mContext, R.layout.item_special_course_grid, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder helper, SpecialSubjectEntity item, int position) {
                GlideUtil.loadImageViewRoundCrop(mContext, item.getImgUrl(), 10, (ImageView) helper.getView(R.id.ivItemThumb)
                        , R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                helper.setText(R.id.tvItemTitle, item.getSpecialSubjectName());
            }
        };
        viewBinding.nsrvSpecialList.setLayoutManager(new GridLayoutManager(mContext, 2));
        viewBinding.nsrvSpecialList.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int dataSize) {
                // With two columns, odd positions are the right column, so only they get a 10dp
                // left gap. Position 3 gets it and position 2 does not.
                return position % 2 != 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceTop(int position, int dataSize) {
                // Positions 0 and 1 form the first row and get no top gap, while every later row
                // is separated by 10dp.
                return position < 2 ? 0 : SizeUtils.dp2px(10);
            }
        });
        viewBinding.nsrvSpecialList.setAdapter(specialAdapter);
        specialAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The detail URL carries the id of the subject at the tapped position, read from
                // the adapter's current data.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host()+
                                "/pages/special_topic/special_topic_detail?id="+specialAdapter.getData().get(position).getId()));
            }
        });

        ((SimpleItemAnimator)viewBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off on the line above, so changes dispatched by the refresh
        // diff rebind in place without the default cross-fade. This decoration returns an 11dp
        // right and bottom gap for every position.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration(){
            @Override
            public int getSpaceRight(int position, int dataSize) {
                return SizeUtils.dp2px(11);
            }
            @Override
            public int getSpaceBottom(int position, int dataSize) {
                return SizeUtils.dp2px(11);
            }
        });
        viewBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        listAdapter = new RecyclerCommonAdapter<CourseEntity>(mContext, R.layout.item_home_course, new ArrayList<>()){

            // Each card sets visibility, text and icons in every branch, so a recycled view never
            // keeps another course's tag, badge or count.
            @Override
            public void convert(RecyclerViewHolder helper, CourseEntity item, int position) {
                //封面
                GlideUtil.loadImageViewCustomerRoundCrop(mContext, item.getCoverUrl()
                        , helper.getView(R.id.ivItemThumb),
                        R.drawable.shape_round_top_10_white, R.drawable.shape_round_top_10_white,
                        true, true, false,false, SizeUtils.dp2px(10));
                //头像
                GlideUtil.loadImageViewCircleCrop(mContext, item.getAvatar()
                        , helper.getView(R.id.ivItemUserAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                //标题
                helper.setText(R.id.tvItemName, item.getName());
                //用户名称
                helper.setText(R.id.tvItemUserName, item.getCompanyNameOrNickName());
                //标签
                String typeName = item.getCourseTypeSingleText();
                // A null, blank or whitespace-only type text hides the tag instead of showing an
                // empty chip.
                if( StringUtils.isTrimEmpty(typeName) ){
                    helper.setVisible(R.id.tvItemTag, false);
                }else{
                    helper.setVisible(R.id.tvItemTag, true);
                    helper.setText(R.id.tvItemTag, typeName);
                }

                //直播状态
                RadiusTextView rtvLiveStatus = helper.getView(R.id.rtvItemLiveStatus);
                ImageView ivLiveStatus = helper.getView(R.id.ivItemLiveStatus);
                // Types up to 2 get a status badge, and any higher type takes the video branch.
                // The badge follows the review flag first (isChecked 0 or 1), and only for other
                // review values does it follow the run status.
                if(item.getType()<=2){
                    rtvLiveStatus.setVisibility(View.VISIBLE);
                    if(item.getIsChecked() == 0 ){//待审核
                        rtvLiveStatus.setText("审核中");
                        rtvLiveStatus.getDelegate()
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF7DCAD))
                                .setTextColor(ContextCompat.getColor(mContext,R.color.colorFAA716))
                                .init();

                        ivLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                        // While a course is under review or rejected, the count line shows the
                        // reservation count rather than views.
                        helper.setText(R.id.tvItemViewerCount, String.format("%d人已预约", item.getReserveRecordCount()));
                    }else if(item.getIsChecked() == 1){//未通过
                        rtvLiveStatus.setText("审核未通过");
                        rtvLiveStatus.getDelegate()
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                                .setTextColor(ContextCompat.getColor(mContext,R.color.colorFD6161))
                                .init();

                        ivLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                        helper.setText(R.id.tvItemViewerCount, String.format("%d人已预约", item.getReserveRecordCount()));
                    }else{
                        // Run status is consulted only when isChecked is neither 0 nor 1. A value
                        // of 0 means booking, above 0 means live and below 0 means ended.
                        if(item.getRunStatus() == 0) {//预约中
                            rtvLiveStatus.setText("预约中");
                            rtvLiveStatus.getDelegate()
                                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEAFFFC))
                                    .setTextColor(ContextCompat.getColor(mContext,R.color.color51D2BE))
                                    .init();

                            ivLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                            helper.setText(R.id.tvItemViewerCount, String.format("%d人已预约", item.getReserveRecordCount()));
                        }else if(item.getRunStatus() > 0) {//直播中
                            rtvLiveStatus.setText("直播中");
                            rtvLiveStatus.getDelegate()
                                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorE7F6FD))
                                    .setTextColor(ContextCompat.getColor(mContext,R.color.colorAppNormal))
                                    .init();

                            ivLiveStatus.setImageResource(R.mipmap.ic_course_play_ing);
                            helper.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                        }else{//直播结束
                            rtvLiveStatus.setText("已结束");
                            rtvLiveStatus.getDelegate()
                                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                                    .setTextColor(ContextCompat.getColor(mContext,R.color.colorFD6161))
                                    .init();

                            // Ended courses use the playback icon, and their count line stays on
                            // views.
                            ivLiveStatus.setImageResource(R.mipmap.ic_course_play_back);
                            helper.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                        }
                    }
                }else{//视频课
                    // The badge is set to GONE, not just hidden, so it takes no space on video
                    // cards.
                    rtvLiveStatus.setVisibility(View.GONE);
                    ivLiveStatus.setImageResource(R.mipmap.ic_course_play_video);
                    helper.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                }
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only type 3 opens course details through CourseUtil. Every other type, including
                // 1, 2 and anything above 3, opens the live preview with the classroom id as "id".
                if(listAdapter.getData().get(position).getType() == 3){
                    CourseUtil.gotoCourseDetails(mContext, listAdapter.getData().get(position)
                            .getClassRoomId());
                }else{
                    startActivity(new Intent(mContext, CourseLivePreviewActivity.class)
                            .putExtra("id", listAdapter.getData().get(position)
                                    .getClassRoomId()));
                }
            }
        });

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last one received, so with
                // currentPageIndex at 3 it requests page 4. The index moves only when a page
                // arrives, so a failed load-more repeats the same number.
                mvpPresenter.getList(currentPageIndex+1);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads all three sections and restarts paging at page 1.
                mvpPresenter.getDeptList();
                mvpPresenter.getSpecialList();
                mvpPresenter.getList(1);
            }
        });

        viewBinding.tvCourseMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(CourseHomeActivity.class);
            }
        });

        viewBinding.tvSpecialMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host()+
                                "/pages/special_topic/special_topic_list"));
            }
        });

        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            // The reload action on the empty or error state shows loading again and repeats the
            // same three requests as the first load.
            viewBinding.loadingLayout.showLoadingStatus();

            mvpPresenter.getDeptList();
            mvpPresenter.getSpecialList();
            mvpPresenter.getList(1);
        });
        // The loading state stays up until onGetListSuccess dismisses it. The department and
        // subject callbacks never change it.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDeptList();
        mvpPresenter.getSpecialList();
        mvpPresenter.getList(1);
    }

    @Override
    protected TabCoursePresenter createPresenter() {
        return new TabCoursePresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe
    public void onAreaChangeEvent(AreaChangeEvent event){

        // The special subject list is not requested here, so it keeps its previous content after
        // an area change.
        viewBinding.rtvTitleCity.setText(SystemScopeUtil.getDistrictName());
        viewBinding.loadingLayout.showLoadingStatus();

        mvpPresenter.getDeptList();//科室列表
        mvpPresenter.getList(1);
    }

    @Override
    public void onGetDeptListSuccess(List<DeptEntity> list) {
        // Presenter results are copied into the adapter's own list instead of replacing it, so the
        // adapter keeps the same data reference.
        menuAdapter.getData().clear();
        menuAdapter.getData().addAll(list);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDeptListFailure(int code, String msg) {
        // On failure the grid is emptied rather than left showing the previous departments.
        menuAdapter.getData().clear();
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSpecialListSuccess(List<SpecialSubjectEntity> list) {
        specialAdapter.getData().clear();
        specialAdapter.getData().addAll(list);
        specialAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSpecialListFailure(int code, String msg) {
        specialAdapter.getData().clear();
        specialAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListSuccess(int pageIndex, List<CourseEntity> list) {
        // The page index comes from the reply itself, so a refresh reply resets it to 1 and a
        // load-more reply advances it.
        currentPageIndex = pageIndex;
        // The full-page loading state is dismissed by the first successful course page, whichever
        // path requested it.
        if(viewBinding.loadingLayout.isLoading()){
            viewBinding.loadingLayout.showSuccessStatus();
        }

        // refreshLayout.isLoading() is true during a load-more, and it decides between appending
        // and replacing.
        if(viewBinding.refreshLayout.isLoading()){
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(list);
            // The insert start is the item count after appending minus the new count. With 20
            // cards and 10 arriving, the range begins at 30 - 10 = 20, provided the adapter counts
            // its data list.
            listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - list.size(), list.size());
        }else{
            viewBinding.refreshLayout.finishRefresh(true);
            // The callback takes the new list first and the old list second. The diff has to be
            // calculated before clear(), because the callback's old list is the adapter's own list
            // object, which is emptied and refilled just after.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MyDiffUtilCallBack(list, listAdapter.getData()));
            result.dispatchUpdatesTo(listAdapter);
            listAdapter.getData().clear();
            listAdapter.getData().addAll(list);
        }
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        // Code -800 takes its own path, separate from other failures.
        if(code == -800){
            if(viewBinding.refreshLayout.isLoading()){
                // During a load-more, -800 ends loading in the no-more-data state and leaves the
                // current cards in place.
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                // On a refresh or first load, -800 shows the empty state with the message and
                // clears the course list.
                viewBinding.refreshLayout.finishRefresh(false);
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(msg);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        }else {
            if(viewBinding.refreshLayout.isLoading()){
                // For any other code, a failed load-more only ends loading as failed. A failed
                // refresh shows the error state with the message and keeps the old course data in
                // the adapter.
                viewBinding.refreshLayout.finishLoadMore(false);
            }else {
                viewBinding.refreshLayout.finishRefresh(false);
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(msg);
            }
        }
    }

    /**
     * Compares two course lists by classroom id for identity and by displayed fields for content.
     * This way a refresh animates only rows that were added, removed, moved or changed.
     */
    private static class MyDiffUtilCallBack extends DiffUtil.Callback{
    
        List<CourseEntity> oldList;
        List<CourseEntity> newList;
    
        public MyDiffUtilCallBack(List<CourseEntity> newList, List<CourseEntity> oldList){
            this.newList = newList;
            this.oldList = oldList;
        }
    
        @Override
        public int getOldListSize() {
            // A null list counts as empty, so diffing against null yields only insertions or only
            // removals.
            return oldList != null ? oldList.size() : 0;
        }
    
        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }
    
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity rests on the classroom id alone, so the same course with a new title counts
            // as the same item with changed contents.
            return newList.get(newItemPosition).getClassRoomId().equals(oldList.get(oldItemPosition).getClassRoomId());
        }
    
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents count as the same only when the id and every displayed field match, so an
            // item whose shown values changed is rebound by the diff.
            CourseEntity n = newList.get(newItemPosition);
            CourseEntity o = oldList.get(oldItemPosition);
            return Objects.equals(n.getClassRoomId(), o.getClassRoomId())
                    && Objects.equals(n.getCoverUrl(), o.getCoverUrl())
                    && Objects.equals(n.getAvatar(), o.getAvatar())
                    && Objects.equals(n.getName(), o.getName())
                    && Objects.equals(n.getCompanyNameOrNickName(), o.getCompanyNameOrNickName())
                    && Objects.equals(n.getCourseTypeSingleText(), o.getCourseTypeSingleText())
                    && Objects.equals(n.getType(), o.getType())
                    && Objects.equals(n.getIsChecked(), o.getIsChecked())
                    && Objects.equals(n.getRunStatus(), o.getRunStatus())
                    && Objects.equals(n.getReserveRecordCount(), o.getReserveRecordCount())
                    && Objects.equals(n.getViewCount(), o.getViewCount());
        }
    
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The inherited payload is null, so a changed item is rebound in full through convert.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
