/*
 * Supplies the concrete ActivityAnswerCallStartBinding for a ConstraintLayout root. mapBindings
 * fills a 9-slot array, with the root in slot 0 and the eight ids of sViewsWithIds in slots 1 to
 * 8. The private constructor reorders those slots into the parent's field order. It then clears
 * the root's tag, records this binding on the root and calls invalidateAll to schedule a pass.
 * With no variables and no observed fields, a pass only resets mDirtyFlags.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;
import com.belratro.common.widget.ClickImageView;
import com.shehuan.niv.NiceImageView;

public class ActivityAnswerCallStartBindingImpl extends ActivityAnswerCallStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the ids listed here, not the parent's field order; the largest, 8, plus the
     * root gives the 9 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewCallPanelVerticalLine1, 1);
        sViewsWithIds.put(R.id.viewCallPanelHorizontalLine1, 2);
        sViewsWithIds.put(R.id.viewCallPanelHorizontalLine2, 3);
        sViewsWithIds.put(R.id.nivCallerAvatar, 4);
        sViewsWithIds.put(R.id.tvCallerName, 5);
        sViewsWithIds.put(R.id.tvCallerState, 6);
        sViewsWithIds.put(R.id.ivCallIncomingHangup, 7);
        sViewsWithIds.put(R.id.ivCallIncomingAnswer, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAnswerCallStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerCallStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots for the parent: ivCallIncomingAnswer sits in slot 8 yet is the first view
        // argument, and the guidelines in slots 2, 3 and 1 go last.
        super(bindingComponent, root, 0
            , (ClickImageView) bindings[8]
            , (ClickImageView) bindings[7]
            , (NiceImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
