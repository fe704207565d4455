/*
 * Adapts a list to a ListView or GridView with one row layout. getView gets a row holder from
 * AbsViewHolder, which reuses the holder stored in a recycled row's tag, and passes it with the
 * row's item to the subclass's convert. The list is held by reference, so edits made through
 * getData show after notifyDataSetChanged.
 */
package com.belratro.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * One-layout ListView/GridView adapter over a list that callers change through getData() and then
 * notifyDataSetChanged().
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public AbsCommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Assumes a non-null list, because the list widget asks only for positions below getCount.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder = AbsViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(AbsViewHolder holder, T item, int position);

    public List<T> getData() {
        return mDatas;
    }
}
