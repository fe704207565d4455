/*
 * Shows a RecyclerView grid of circle members where some entries are an "add" button instead of a
 * member. getItemViewType maps an entry's isAdd flag to view type -1 and all other entries to 0.
 * onCreateViewHolder then picks a layout per type. Member rows are bound through convert, and add
 * rows through the subclass's convertAdd.
 */
package com.dalveza.blswlm.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.CircleMemberInfo;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * 圈详情->圈成员
 */
public abstract class CircleDetailsAddMemberAdapter extends RecyclerCommonAdapter<CircleMemberInfo> {

    public CircleDetailsAddMemberAdapter(Context context, List<CircleMemberInfo> mDatas) {
        // The layout is chosen per view type in onCreateViewHolder rather than from this 0
        // argument.
        super(context, 0, mDatas);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).isAdd() ? -1 : 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder;
        if (viewType == 0) {
            viewHolder = RecyclerViewHolder.createViewHolder(mContext, parent, R.layout.item_circle_details_member_grid_v30);
            onViewHolderCreated(viewHolder, viewHolder.getConvertView());
        } else {
            viewHolder = RecyclerViewHolder.createViewHolder(mContext, parent, R.layout.item_circle_details_member_add_v30);
            onViewHolderCreated(viewHolder, viewHolder.getConvertView());
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int pos) {
        // The type is read again from the data, so only entries with isAdd false reach convert.
        if (getItemViewType(pos) == 0) {
            convert(holder, mDatas.get(pos), pos);
        } else {
            convertAdd(holder, pos);
        }
    }

    /**
     * 添加按钮
     *
     * @param holder
     * @param pos
     */
    public abstract void convertAdd(RecyclerViewHolder holder, int pos);

}
