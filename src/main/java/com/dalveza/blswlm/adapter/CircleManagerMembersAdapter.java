/*
 * Lists circle members and, depending on the manage mode, lets the user mark members for removal,
 * remove admins, or pick a new owner. The mode given to setManageType decides which controls each
 * row shows and what tapping a row does. Changing the mode also resets the selection, the chosen
 * transfer user and the transfer listener. Selected removal ids collect in a list that callers
 * read through getDeleteMemberList, while the transfer choice is handed to the listener and shown
 * only once setTransUserId is called.
 */
package com.dalveza.blswlm.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.aries.ui.view.radius.RadiusTextView;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.CircleMembers;
import com.dalveza.blswlm.mvp.circle.CircleMembersPresenter;
import com.dalveza.blswlm.ui.activity.circle.CircleMembersActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子管理-成员列表
 */
public class CircleManagerMembersAdapter extends RecyclerCommonAdapter<CircleMembers> {

    /**
     * Used to send role changes when an admin's delete icon is tapped.
     */
    private CircleMembersPresenter mPresenter;

    public CircleManagerMembersAdapter(List<CircleMembers> data, CircleMembersPresenter presenter) {
        super(presenter.getContext(), R.layout.item_circle_members_v30, data);
        this.mPresenter = presenter;
    }

    /**
     * Mode that drives row controls and tap handling; the role switch in convert shows what modes
     * 0 to 3 do.
     */
    private int mManageType = 0;

    /**
     * 管理类型
     * @param mManageType
     */
    public void setManageType(int mManageType) {
        this.mManageType = mManageType;
        if (mManageType == 0) {//浏览成员
            // Check-all survives switches between the other modes and is reset only for browse
            // mode.
            isCheckAll = false;
        }
        isClearStatus = true;
        // Every mode change drops the removal selection, the transfer choice and the transfer
        // listener, so setOnChangeMakerListener must be called after switching to mode 3.
        mDeleteMemberList.clear();
        transUserId = null;
        onChangeMakerListener = null;
        notifyDataSetChanged();
    }

    private boolean isCheckAll = false;
    //是否清除复选框状态
    private boolean isClearStatus = true;

    /**
     * Id of the member picked as new owner; in mode 3 only that member's checkbox is checked.
     */
    private String transUserId;
    /**
     * Told which member was tapped in mode 3; cleared by every setManageType call.
     */
    private CircleMembersActivity.OnChangeMakerListener onChangeMakerListener;

    public String getTransUserId() {
        return transUserId;
    }

    public void setTransUserId(String transUserId) {
        // Redraws all rows so the checkboxes follow the new choice.
        this.transUserId = transUserId;
        notifyDataSetChanged();
    }

    /**
     * User ids selected for removal in mode 2; getDeleteMemberList returns this same list, so
     * callers see later changes.
     */
    private List<String> mDeleteMemberList = new ArrayList<>();

    public List<String> getDeleteMemberList() {
        return mDeleteMemberList;
    }

    /**
     * Selecting all adds every member except the owner (role 1): with an owner and three others,
     * the list holds three ids. Deselecting just empties the list.
     */
    public void checkAll(boolean status) {
        isCheckAll = status;
        mDeleteMemberList.clear();

        if (status) {
            for (CircleMembers members : mDatas) {
                if (members.getRole() != 1) {
                    mDeleteMemberList.add(members.getUser().getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    public CircleMembersActivity.OnChangeMakerListener getOnChangeMakerListener() {
        return onChangeMakerListener;
    }

    public void setOnChangeMakerListener(CircleMembersActivity.OnChangeMakerListener onChangeMakerListener) {
        this.onChangeMakerListener = onChangeMakerListener;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, CircleMembers item, int position) {
        GlideUtil.loadImageViewCircleCrop(mContext, item.getUser().getAvatar(), ((ImageView) holder.getView(R.id.ivHead)), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        CheckBox checkBox = holder.getView(R.id.cb);
        // Unchecks first so a recycled checkbox does not keep a previous row's state; the mode
        // checks below then set it.
        if (isClearStatus) {
            checkBox.setChecked(false);
        }
        if (mManageType == 2) {
            // In mode 2 the checkbox follows the removal list, so selections survive scrolling.
            checkBox.setChecked(mDeleteMemberList.contains(item.getUser().getId()));
        }
        // Shows the profile name when the user has an info record, otherwise the real name.
        if(item.getUser().getInfo()!=null){
            holder.setText(R.id.tvName, item.getUser().getInfo().getName());
        }else{
            holder.setText(R.id.tvName, item.getUser().getRealname());
        }

        if (mManageType == 3) {
            checkBox.setChecked(item.getUser().getId().equals(transUserId));
        }

        // In mode 2 a tap toggles the checkbox and the removal list together. In mode 3 a tap on
        // any member other than the current choice only notifies the listener, and the checkbox is
        // left for the next setTransUserId redraw.
        holder.itemView.setOnClickListener(view -> {
            if (mManageType == 2) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    mDeleteMemberList.remove(item.getUser().getId());
                } else {
                    checkBox.setChecked(true);
                    mDeleteMemberList.add(item.getUser().getId());
                }
            } else if (mManageType == 3
                    && !item.getUser().getId().equals(transUserId)) {
                if (onChangeMakerListener != null) {
                    onChangeMakerListener.onChecked(item.getUser().getId());
                }
            }
        });

        // Role 1 is the owner and role 2 an admin; other roles get no changes from this switch.
        switch (item.getRole()) {
            case 1://圈主
                // The owner can be neither removed nor picked, so both controls are hidden.
                holder.setVisible(R.id.ivDelete, false);
                holder.setVisible(R.id.cb, false);
                holder.setText(R.id.tvRole, "圈主");
                RadiusTextView tvMaker = holder.getView(R.id.tvRole);
                tvMaker.setVisibility(View.VISIBLE);
                tvMaker.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.colorAppNormal));
                tvMaker.getDelegate().init();
                break;
            case 2://管理员
                holder.setText(R.id.tvRole, "管理员");
                RadiusTextView tvRole = holder.getView(R.id.tvRole);
                tvRole.setVisibility(View.VISIBLE);
                tvRole.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color51D2BE));
                tvRole.getDelegate().init();
                switch (mManageType) {
                    case 0://浏览成员
                        holder.setVisible(R.id.ivDelete, false);
                        holder.setVisible(R.id.cb, false);
                        break;
                    case 1://管理管理员
                        holder.setVisible(R.id.ivDelete, true);
                        holder.setVisible(R.id.cb, false);
                        holder.getView(R.id.ivDelete).setOnClickListener(v -> {
                            List<String> lists = new ArrayList<>();
                            lists.add(item.getUser().getId());
                            // Sends role 3 for this single admin through the presenter.
                            mPresenter.setMembersRole(3, lists);
                        });
                        break;
                    case 2://删除成员
                        if (isCheckAll && mDeleteMemberList.contains(item.getUser().getId())) {
                            holder.setChecked(R.id.cb, true);
                        }
                        holder.setVisible(R.id.ivDelete, false);
                        holder.setVisible(R.id.cb, true);
                        break;
                    case 3://转让圈主
                        holder.setVisible(R.id.ivDelete, false);
                        holder.setVisible(R.id.cb, true);
                        break;
                }
                break;
        }
    }
}
