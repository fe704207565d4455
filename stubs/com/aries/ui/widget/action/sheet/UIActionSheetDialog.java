/* Stand-in for UIActionSheetDialog of UIWidget (com.aries.ui), which no registry here serves: a
 * dialog at the bottom of the window listing the items and a cancel text. A tap on an item tells
 * the OnItemClickListener and closes the sheet; cancel (or back, if cancelable) cancels it, which
 * the OnCancelListener hears. */
package com.aries.ui.widget.action.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aries.ui.widget.BasisDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UIActionSheetDialog extends BasisDialog {

    public UIActionSheetDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onClick(BasisDialog dialog, View itemView, int position);
    }

    /** Rounded item groups with a separate cancel block, iOS style. */
    public static class ListIOSBuilder extends ListBuilder<ListIOSBuilder> {
        public ListIOSBuilder(Context context) {
            super(context);
        }
    }

    /** Items and cancel on one full-width panel, WeChat style. */
    public static class ListWeChatBuilder extends ListBuilder<ListWeChatBuilder> {
        public ListWeChatBuilder(Context context) {
            super(context);
            mPadding = 0;
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class ListBuilder<T extends ListBuilder<T>> {
        final Context mContext;
        int mPadding;
        private final List<CharSequence> mItems = new ArrayList<>();
        private OnItemClickListener mItemListener;
        private DialogInterface.OnCancelListener mCancelListener;
        private CharSequence mCancel;
        private int mBackgroundColor = Color.WHITE;
        private int mItemsTextColor = 0xFF333333;
        private float mItemsTextSize = 16;
        private int mItemsTextGravity = Gravity.CENTER;
        private int mItemsGravity = Gravity.CENTER;
        private int mDividerColor = 0xFFEEEEEE;
        private int mDividerHeight = 1;
        // top, center, bottom, single; each normal and pressed
        private final int[] mItemDrawables = new int[8];
        private int mCancelTextColor = 0xFF333333;
        private float mCancelTextSize = 16;
        private int mCancelGravity = Gravity.CENTER;
        private int mCancelMarginTop;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        ListBuilder(Context context) {
            mContext = context;
            mPadding = dp(10);
        }

        private int dp(float dp) {
            return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }

        public T addItem(CharSequence item) {
            mItems.add(item);
            return (T) this;
        }

        public T addItems(List<? extends CharSequence> items) {
            mItems.addAll(items);
            return (T) this;
        }

        public T addItems(CharSequence[] items) {
            return addItems(Arrays.asList(items));
        }

        public T setCancel(CharSequence text) {
            mCancel = text;
            return (T) this;
        }

        public T setOnItemClickListener(OnItemClickListener listener) {
            mItemListener = listener;
            return (T) this;
        }

        public T setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mCancelListener = listener;
            return (T) this;
        }

        /** No title is ever set on these sheets, so there is nothing to size. */
        public T setTitleTextSize(float size) {
            // The size is ignored in this stub, unlike UIWidget, whose builder applies it to the
            // sheet's title text.
            return (T) this;
        }

        /** No title is ever set on these sheets, so there is nothing to colour. */
        public T setTitleTextColorResource(int resId) {
            // The colour resource is ignored in this stub, unlike UIWidget, whose builder applies
            // it to the sheet's title text.
            return (T) this;
        }

        public T setBackgroundColor(int color) {
            mBackgroundColor = color;
            return (T) this;
        }

        public T setItemsTextColor(int color) {
            mItemsTextColor = color;
            return (T) this;
        }

        public T setItemsTextColorResource(int resId) {
            return setItemsTextColor(ContextCompat.getColor(mContext, resId));
        }

        public T setItemsTextSize(float sp) {
            mItemsTextSize = sp;
            return (T) this;
        }

        public T setItemsTextGravity(int gravity) {
            mItemsTextGravity = gravity;
            return (T) this;
        }

        public T setItemsGravity(int gravity) {
            mItemsGravity = gravity;
            return (T) this;
        }

        public T setItemsDividerColor(int color) {
            mDividerColor = color;
            return (T) this;
        }

        public T setItemsDividerHeight(int px) {
            mDividerHeight = px;
            return (T) this;
        }

        public T setItemsTopDrawableResource(int resId) {
            mItemDrawables[0] = resId;
            return (T) this;
        }

        public T setItemsTopPressedDrawableResource(int resId) {
            mItemDrawables[1] = resId;
            return (T) this;
        }

        public T setItemsCenterDrawableResource(int resId) {
            mItemDrawables[2] = resId;
            return (T) this;
        }

        public T setItemsCenterPressedDrawableResource(int resId) {
            mItemDrawables[3] = resId;
            return (T) this;
        }

        public T setItemsBottomDrawableResource(int resId) {
            mItemDrawables[4] = resId;
            return (T) this;
        }

        public T setItemsBottomPressedDrawableResource(int resId) {
            mItemDrawables[5] = resId;
            return (T) this;
        }

        public T setItemsSingleDrawableResource(int resId) {
            mItemDrawables[6] = resId;
            return (T) this;
        }

        public T setItemsSinglePressedDrawableResource(int resId) {
            mItemDrawables[7] = resId;
            return (T) this;
        }

        public T setCancelTextColor(int color) {
            mCancelTextColor = color;
            return (T) this;
        }

        public T setCancelTextColorResource(int resId) {
            return setCancelTextColor(ContextCompat.getColor(mContext, resId));
        }

        public T setCancelTextSize(float sp) {
            mCancelTextSize = sp;
            return (T) this;
        }

        public T setCancelGravity(int gravity) {
            mCancelGravity = gravity;
            return (T) this;
        }

        public T setCancelMarginTop(int px) {
            mCancelMarginTop = px;
            return (T) this;
        }

        public T setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (T) this;
        }

        public T setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (T) this;
        }

        public UIActionSheetDialog create() {
            UIActionSheetDialog dialog = new UIActionSheetDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(mPadding, mPadding, mPadding, mPadding);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            if (mItemDrawables[6] == 0) {
                list.setBackgroundColor(mBackgroundColor);
            }
            root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int count = mItems.size();
            for (int i = 0; i < count; i++) {
                if (i > 0 && mDividerHeight > 0) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(mDividerColor);
                    list.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, mDividerHeight);
                }
                TextView item = text(mItems.get(i), mItemsTextColor, mItemsTextSize, mItemsTextGravity);
                int slot = count == 1 ? 6 : i == 0 ? 0 : i == count - 1 ? 4 : 2;
                item.setBackground(background(slot));
                final int position = i;
                item.setOnClickListener(v -> {
                    if (mItemListener != null) mItemListener.onClick(dialog, v, position);
                    dialog.dismiss();
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
                lp.gravity = mItemsGravity;
                list.addView(item, lp);
            }
            if (mCancel != null) {
                TextView cancel = text(mCancel, mCancelTextColor, mCancelTextSize, mCancelGravity);
                cancel.setBackground(mItemDrawables[6] != 0 ? background(6) : new ColorDrawable(mBackgroundColor));
                cancel.setOnClickListener(v -> dialog.cancel());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
                lp.topMargin = mCancelMarginTop;
                root.addView(cancel, lp);
            }
            dialog.setContentView(root);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setOnCancelListener(mCancelListener);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private TextView text(CharSequence text, int color, float sp, int gravity) {
            TextView tv = new TextView(mContext);
            tv.setText(text);
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setGravity(gravity);
            return tv;
        }

        /** The drawable pair of the slot (normal, then pressed); none set gives no background. */
        private Drawable background(int slot) {
            if (mItemDrawables[slot] == 0) {
                return null;
            }
            StateListDrawable d = new StateListDrawable();
            if (mItemDrawables[slot + 1] != 0) {
                d.addState(new int[]{android.R.attr.state_pressed},
                        ContextCompat.getDrawable(mContext, mItemDrawables[slot + 1]));
            }
            d.addState(new int[0], ContextCompat.getDrawable(mContext, mItemDrawables[slot]));
            return d;
        }
    }
}
