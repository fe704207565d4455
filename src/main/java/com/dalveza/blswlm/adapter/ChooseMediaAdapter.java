/*
 * Keeps a grid of picked media for a BaseAdapter-backed view and adds a trailing "add" entry, a
 * LocalMedia whose id is -1, whenever fewer than maxCount entries are held. setData and
 * checkShowAdd keep that entry in place, and getView and convert bind each row. The add entry's
 * click goes to ItemActionListener.onCLickAdd, a delete click removes the row and reports its
 * position, and an image click asks for a preview. The list returned by getData is the adapter's
 * own list and may end with the add entry.
 */
package com.dalveza.blswlm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalveza.blswlm.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.LocalMediaUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseMediaAdapter extends BaseAdapter {
    private Context mContext;
    private List<LocalMedia> mData;
    /**
     * Cap on list entries, counting the add entry; the constructor always overwrites this default
     * of 9.
     */
    private int maxCount = 9;
    private ItemActionListener itemActionListener;

    public ChooseMediaAdapter(Context mContext, int maxCount, ItemActionListener itemActionListener) {
        this.mContext = mContext;
        this.maxCount = maxCount;
        this.itemActionListener = itemActionListener;
        // The list must exist before setData, which clears it; the call then leaves just the add
        // entry.
        mData = new ArrayList<>();
        setData(new ArrayList<>());
    }

    /**
     * 设置数据，会自动添加一个添加按钮
     *
     * @param mData
     */
    public void setData(List<LocalMedia> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        // The add entry counts toward the size: with maxCount 9, three items become four entries,
        // and nine items get no add entry.
        if (this.mData.size() < maxCount) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setId(-1);
            this.mData.add(localMedia);
        }
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Only later calls to setData or checkShowAdd use the new cap; the current list is not
     * adjusted.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public List<LocalMedia> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift when an entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, mData.get(position), position);
        return viewHolder.getConvertView();
    }

    public void convert(AbsViewHolder holder, final LocalMedia item, final int position) {
        ImageView ivItemImage = holder.getView(R.id.ivItemImage);
        ImageView ivItemVideoPlay = holder.getView(R.id.ivItemVideoPlay);
        ImageView ivItemDelete = holder.getView(R.id.ivItemDelete);
        //显示添加按钮
        if (item.getId() < 0) {
            ivItemVideoPlay.setVisibility(View.GONE);
            ivItemDelete.setVisibility(View.GONE);
            GlideUtil.loadImageView(mContext, R.mipmap.ic_round_add, ivItemImage);
            ivItemImage.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    itemActionListener.onCLickAdd(view);
                }
            });
        } else {
            LocalMediaUtil.getPath(item);
            LogUtils.e("item", GsonUtils.toJson(item, LocalMedia.class));
            ivItemDelete.setVisibility(View.VISIBLE);
            GlideUtil.loadImageViewCrop(mContext, item.getAvailablePath(), ivItemImage, R.drawable.shape_round_5_gray, R.drawable.shape_round_5_gray);
            ivItemDelete.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Uses the position captured when this row was bound, and the listener
                    // receives that same position after removal.
                    mData.remove(position);
                    itemActionListener.onDeleteItem(view, position);
                    notifyDataSetChanged();
                    //检查是否显示新增按钮
                    checkShowAdd();
                }
            });
            boolean hasVideo = PictureMimeType.isHasVideo(item.getMimeType());
            // Visibility is set in both branches so that a reused row does not keep the play icon
            // from earlier media.
            if (hasVideo) {
                ivItemVideoPlay.setVisibility(View.VISIBLE);
            } else {
                ivItemVideoPlay.setVisibility(View.GONE);
            }
            ivItemImage.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    itemActionListener.onPreviewItem(view, position);
                }
            });
        }
    }

    /**
     * 检查并显示新增按钮
     */
    private void checkShowAdd() {
        if (mData.size() < maxCount) {
            // Because && binds tighter than ||, this adds an entry when the list is empty or its
            // last entry is real media. For example, with maxCount 9 and nine items, deleting one
            // leaves eight real items, so the add entry returns. If the add entry is already last,
            // nothing is added.
            if (mData.size() > 0 && mData.get(mData.size() - 1).getId() >= 0 || mData.size() == 0) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setId(-1);
                mData.add(localMedia);
                notifyDataSetChanged();
            }
        }
    }

    private AbsViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        // Builds the row holder for the item_choose_media layout from the recycled view.
        return AbsViewHolder.get(mContext, convertView, parent, R.layout.item_choose_media, position);
    }

    public interface ItemActionListener {
        void onCLickAdd(View convertView);

        void onDeleteItem(View convertView, int position);

        void onPreviewItem(View convertView, int position);
    }
}
