/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the attach list, a white
 * column of items (with icons when given) built in code. A tap reports the item, then closes the
 * popup unless the Builder turned autoDismiss off. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds its white item column in code, unlike XPopup's AttachListPopupView, which inflates a
 * RecyclerView list from the library's layouts; a tap reports the item, then closes the popup when
 * autoDismiss is on.
 */
public class AttachListPopupView extends AttachPopupView {
    private final String[] mData;
    private final int[] mIconIds;
    private final OnSelectListener mListener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        mData = data;
        mIconIds = iconIds;
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * dp);
        list.setBackground(bg);
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mData[i]);
            item.setTextSize(15);
            item.setTextColor(0xFF222222);
            item.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
            if (mIconIds != null) {
                item.setCompoundDrawablePadding(8 * dp);
                item.setCompoundDrawablesWithIntrinsicBounds(mIconIds[i], 0, 0, 0);
            }
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSelect(position, mData[position]);
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            });
            list.addView(item);
        }
        attachPopupContainer.addView(list);
        super.onCreate();
    }
}
