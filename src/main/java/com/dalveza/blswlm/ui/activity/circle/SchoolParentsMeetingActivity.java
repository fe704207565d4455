/*
 * Lists a circle's parents' meetings in a paged RecyclerView and talks to
 * SchoolParentsMeetingPresenter through the Covenant's view callbacks. Startup runs in a fixed
 * order: initView shows the loading state and asks the presenter for admin status, and only
 * onCheckIsAdmin then requests the first page, so isAdmin is set before any row is bound.
 * Pull-to-refresh, reload and a publish event each request the first page with an empty cursor,
 * while load-more passes the last row's classRoomId. The list callbacks check whether the refresh
 * layout is in a load-more, which decides whether rows are appended or replaced.
 */
package com.dalveza.blswlm.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivitySchoolParentsMeetingBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.event.PublishParentsMeetingEvent;
import com.dalveza.blswlm.mvp.circle.SchoolParentsMeetingCovenant;
import com.dalveza.blswlm.mvp.circle.SchoolParentsMeetingPresenter;
import com.dalveza.blswlm.ui.activity.meeting.ParentsMeetingPreviewActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 家长会列表
 */
public class SchoolParentsMeetingActivity extends BaseMvpActivity<ActivitySchoolParentsMeetingBinding, SchoolParentsMeetingPresenter> implements SchoolParentsMeetingCovenant.MvpView {

    /**
     * Id of the circle whose meetings are listed; it is never null after beforeSetView, because a
     * missing extra becomes an empty string.
     */
    private String circleId;

    /**
     * Read by convert to decide whether the delete button shows; it stays false until
     * onCheckIsAdmin runs.
     */
    private boolean isAdmin;

    /**
     * The callbacks below change its data list directly, and each change is followed by the
     * matching notify call.
     */
    private RecyclerCommonAdapter<CourseEntity> listAdapter;

    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        // The null check keeps getCircleIds and getCircleId from handing null to the presenter;
        // returning true lets setup continue.
        circleId = getIntent().getStringExtra("circleId");
        if (circleId == null) {
            circleId = "";
        }
        return true;
    }

    @Override
    protected void setTitleBar(@Nullable Bundle savedInstanceState) {
        titleBar.setTitleMainText("家长会");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Every row gets 11dp on the left, right and bottom, and only the first row also gets 11dp
        // on top, so the gap between rows is 11dp rather than 22dp.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int totalCount) {
                if (position == 0) {
                    return SizeUtils.dp2px(11f);
                }
                return 0;
            }

            @Override
            public int getSpaceLeft(int position, int totalCount) {
                return SizeUtils.dp2px(11f);
            }

            @Override
            public int getSpaceRight(int position, int totalCount) {
                return SizeUtils.dp2px(11f);
            }

            @Override
            public int getSpaceBottom(int position, int totalCount) {
                return SizeUtils.dp2px(11f);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<CourseEntity>(mContext, R.layout.item_parent_meeting, new ArrayList<>()) {
            @Override
            public void convert(RecyclerViewHolder holder, final CourseEntity item, final int position) {
                GlideUtil.loadImageViewRoundCrop(mContext, item.getCoverUrl(), 10, holder.getView(R.id.ivItemThumb), R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                GlideUtil.loadImageViewCircleCrop(mContext, item.getAvatar(), holder.getView(R.id.ivItemUserAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemName, item.getName());
                holder.setText(R.id.tvItemUserName, item.getNickName());
                holder.setText(R.id.tvItemTime, item.getTimeFriendly());
                RadiusTextView rtvItemLiveStatus = holder.getView(R.id.rtvItemLiveStatus);
                ImageView ivItemLiveStatus = holder.getView(R.id.ivItemLiveStatus);
                ImageView ivItemDelete = holder.getView(R.id.ivItemDelete);
                // Admins and the publisher may delete a meeting
                boolean canDelete = isAdmin || item.getUserId().equals(SchoolParentsMeetingActivity.this.getUserId_2());
                ivItemDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
                // The listener is cleared when deletion is not allowed, so a recycled holder
                // cannot keep one set for an earlier row.
                ivItemDelete.setOnClickListener(!canDelete ? null : new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The row's current place goes to the presenter and comes back in
                        // onDeleteMeetingSuccess, where it picks the row to remove.
                        deleteMeeting(getData().indexOf(item), item.getClassRoomId());
                    }
                });
                // Types up to 2 show a status badge driven by runStatus: 0 is booking with the
                // reservation count, above 0 is live, and below 0 is ended, both with the view
                // count. Other types hide the badge and use the video icon. For example, type 1
                // with runStatus -1 shows 已结束 and the playback icon.
                if (item.getType() <= 2) {
                    rtvItemLiveStatus.setVisibility(View.VISIBLE);
                    if (item.getRunStatus() == 0) {
                        rtvItemLiveStatus.setText("预约中");
                        // Each branch resets the text, both colours and the icon, so a recycled
                        // row shows nothing left over from another state.
                        rtvItemLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEAFFFC))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.color51D2BE))
                                .init();
                        ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_reserver);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已预约", item.getReserveRecordCount()));
                    } else if (item.getRunStatus() > 0) {
                        rtvItemLiveStatus.setText("直播中");
                        rtvItemLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorE7F6FD))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                                .init();
                        ivItemLiveStatus.setImageResource(R.mipmap.ic_course_play_ing);
                        holder.setText(R.id.tvItemViewerCount, String.format("%d人已观看", item.getViewCount()));
                    } else {
                        rtvItemLiveStatus.setText("已结束");
                        rtvItemLiveStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFEEFEF))
                                .setTextColor(ContextCompat.getColor(mContext, R.color.colorFD6161))
                                .init();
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
                // Opens the preview for the tapped row and passes its classRoomId as the id extra.
                startActivity(new Intent(mContext, ParentsMeetingPreviewActivity.class).putExtra("id", listAdapter.getData().get(position).getClassRoomId()));
            }
        });

        viewBinding.refreshLayout.setEnableOverScrollDrag(false);
        viewBinding.refreshLayout.setEnableOverScrollBounce(false);
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The last row's classRoomId is the paging cursor, and an empty string asks for
                // the first page when the list holds no rows.
                List<CourseEntity> data = listAdapter.getData();
                mvpPresenter.getList(data.isEmpty() ? "" : data.get(data.size() - 1).getClassRoomId());
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, and onGetListSuccess then replaces
                // the rows because no load-more is in progress.
                mvpPresenter.getList("");
            }
        });
        // After an error, reload puts the loading state back and requests the first page again.
        viewBinding.loadingLayout.setOnReloadListener((v, type) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList("");
        });
        // No list request is made here; onCheckIsAdmin makes it once admin status is known.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.checkIsAdmin();
    }

    /**
     * Asks for confirmation in a popup that is destroyed on dismiss. Only onConfirm forwards the
     * position and id to the presenter, and cancelling does nothing.
     */
    private void deleteMeeting(final int position, final String id) {
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asConfirm("系统提示", "确定要删除吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mvpPresenter.deleteMeeting(position, id);
                    }
                }, null, false).show();
    }

    /**
     * A published-meeting event reloads the first page behind the loading state.
     */
    @Subscribe
    public void onPublishParentsMeetingEvent(PublishParentsMeetingEvent event) {
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList("");
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected SchoolParentsMeetingPresenter createPresenter() {
        return new SchoolParentsMeetingPresenter(this);
    }

    @Override
    public List<String> getCircleIds() {
        // Wraps the single circle id; with no extra, the list holds one empty string.
        return Collections.singletonList(circleId);
    }

    @Override
    public void onGetListSuccess(List<CourseEntity> list) {
        // Swaps the loading placeholder for the list once data arrives.
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // A load-more in progress means this page follows the existing rows, so it is appended and
        // only the new range is announced. For example, 10 rows plus 5 new ones insert from
        // position 10 with count 5, provided the item count matches the data size.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(list);
            listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - list.size(), list.size());
        } else {
            // Otherwise the result is a first page, from startup, refresh, reload or a publish
            // event, and it replaces every row.
            listAdapter.getData().clear();
            listAdapter.getData().addAll(list);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
        if (viewBinding.loadingLayout.isLoading()) {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(list);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取列表失败回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    @Override
    public void onGetListFailure(int code, String message) {
        // Code -800 is handled as no data. During load-more it stops further paging; otherwise it
        // ends the refresh, shows the empty view with the server message and clears the old rows.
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
            // Any other code ends a load-more as failed and keeps the rows. For a first-page
            // request it shows the error view with the message instead.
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
    public void onDeleteMeetingSuccess(int position) {
        // Relies on the list being unchanged since the tap, because position was captured then
        // with indexOf on the adapter data.
        listAdapter.getData().remove(position);
        listAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onDeleteMeetingFailure(int code, String message) {
        // A failed delete only shows the message, and the row stays in the list.
        showToast(message);
    }

    @Override
    public void onCheckIsAdmin(Boolean admin) {
        // Stored before the first getList, so convert sees the final value when rows are bound.
        isAdmin = admin;
        if (admin) {
            // Only admins get the title-bar button that opens the publish screen for this circle.
            viewBinding.titleBar.setRightTextDrawable(R.mipmap.ic_course_send).setOnRightTextClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ActivityUtils.startActivity(new Intent(mContext, PublishParentsMeetingActivity.class).putExtra("circleId", circleId));
                }
            });
        } else {
            viewBinding.titleBar.setRightTextDrawable(0);
        }
        // The screen's first list request is issued here in both branches.
        mvpPresenter.getList("");
    }

    @Override
    public String getCircleId() {
        // Never null; see beforeSetView.
        return circleId;
    }
}
