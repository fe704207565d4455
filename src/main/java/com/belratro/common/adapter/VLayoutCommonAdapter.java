/*
 * Supplies one section of a vlayout DelegateAdapter. The section's items are inflated from one
 * layout into VlayoutViewHolder rows and bound by the subclass's convert, while the LayoutHelper
 * passed in decides how the section is arranged. The list is held by reference, so callers edit it
 * through getData and then notify.
 */
package com.belratro.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * One section of a vlayout DelegateAdapter: a list shown with one item layout, placed by its
 * LayoutHelper.
 */
public abstract class VLayoutCommonAdapter<T> extends DelegateAdapter.Adapter<VlayoutViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private final LayoutHelper mLayoutHelper;

    public VLayoutCommonAdapter(Context context, int layoutId, List<T> datas, LayoutHelper layoutHelper) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same helper instance on every call.
        return mLayoutHelper;
    }

    @Override
    public VlayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VlayoutViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(VlayoutViewHolder holder, int position) {
        convert(holder, position, mDatas.get(position));
    }

    /**
     * The argument order is position before item, unlike the convert of the other adapters.
     */
    protected abstract void convert(VlayoutViewHolder holder, int position, T item);

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getData() {
        return mDatas;
    }
}
