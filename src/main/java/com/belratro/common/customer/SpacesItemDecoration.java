/*
 * RecyclerView calls getItemOffsets for each child during layout, and the four getters then decide
 * its insets from the adapter position and item count; for example, returning 10 from
 * getSpaceBottom only when position < itemCount - 1 spaces every item but the last.
 */
package com.belratro.common.customer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around each item, asked per position (px). Every side is 0 unless overridden.
 */
public abstract class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For a view that is being removed, this can be RecyclerView.NO_POSITION (-1), and the
        // getters receive it unchanged.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        outRect.set(getSpaceLeft(position, itemCount), getSpaceTop(position, itemCount),
                getSpaceRight(position, itemCount), getSpaceBottom(position, itemCount));
    }

    public int getSpaceTop(int position, int itemCount) {
        return 0;
    }

    public int getSpaceBottom(int position, int itemCount) {
        return 0;
    }

    public int getSpaceLeft(int position, int itemCount) {
        return 0;
    }

    public int getSpaceRight(int position, int itemCount) {
        return 0;
    }
}
