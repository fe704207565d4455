/*
 * Concrete binding for the reply-comment popup. mapBindings walks the inflated tree into twelve
 * slots: slot 0 is the root LinearLayout and slots 1 to 11 follow the view order given in
 * sViewsWithIds. The constructor casts each slot into the parent's matching field. There are no
 * variables or observed fields, so a rebind only resets the dirty flag.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class PopupReplyCommentBindingImpl extends PopupReplyCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The numbers run in layout order from the title bar down to the input panel and its
        // RadiusTextView. The constructor's casts depend on each number staying with its id.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivSendUserAvatar, 2);
        sViewsWithIds.put(R.id.tvSendUserName, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvSendTime, 5);
        sViewsWithIds.put(R.id.rtvItemZan, 6);
        sViewsWithIds.put(R.id.loadingLayout, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.clBottomInputPanel, 10);
        sViewsWithIds.put(R.id.rtvComment, 11);
    }
    /**
     * Starts with all bits set, and invalidateAll in the constructor narrows it to 1. Nonzero
     * means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupReplyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must be one more than the highest slot: root 0 plus slots 1 to 11 gives 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupReplyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's alphabetical parameters, so the slot
        // numbers here jump around. For example, clBottomInputPanel comes first but reads slot 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.belratro.common.widget.LoadingLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read. setRootTag then attaches this binding to
        // the root view so it can be found from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending. requestRebind schedules the call to executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for any id and any value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Applies no view values; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
