/*
 * Binds the send call layout, whose root is a ConstraintLayout. The constructor maps the hierarchy
 * into nine slots, passes eight views to the parent, tags the root with this binding and schedules
 * a pass. No variables exist, so a binding pass only clears dirtyFlags.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivitySendCallBindingImpl extends ActivitySendCallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids occupy slots 1 to 8 and the root takes slot 0, giving the 9 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.viewCallPanelVerticalLine1, 2);
        sViewsWithIds.put(R.id.viewCallPanelHorizontalLine1, 3);
        sViewsWithIds.put(R.id.viewCallPanelHorizontalLine2, 4);
        sViewsWithIds.put(R.id.nivCallerAvatar, 5);
        sViewsWithIds.put(R.id.tvCallerName, 6);
        sViewsWithIds.put(R.id.tvCallerState, 7);
        sViewsWithIds.put(R.id.ivCallHangup, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivitySendCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySendCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, ivCallHangup is read from
        // bindings[8], while the vertical guideline in slot 2 is passed last. Each cast must match
        // the view at its slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.belratro.common.widget.ClickImageView) bindings[8]
            , (com.shehuan.niv.NiceImageView) bindings[5]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and ignores the value, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass. After it, hasPendingBindings returns false until
            // the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
