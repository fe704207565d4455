package com.belratro.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of a ListView/GridView row, kept in the row's tag so a recycled row reuses it; the
 * setters are RecyclerViewHolder's.
 */
public class AbsViewHolder extends RecyclerViewHolder {

    private AbsViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
    }

    public static AbsViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new AbsViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (AbsViewHolder) convertView.getTag();
    }
}
