package com.belratro.common.adapter;

import android.view.View;

/**
 * Holder of VLayoutCommonAdapter rows; the setters are RecyclerViewHolder's.
 */
public class VlayoutViewHolder extends RecyclerViewHolder {

    public VlayoutViewHolder(View itemView) {
        super(itemView);
    }
}
