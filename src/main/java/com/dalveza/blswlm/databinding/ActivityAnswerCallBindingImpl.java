/*
 * Builds the concrete binding for a layout whose root is a ConstraintLayout, turning its views
 * into the typed fields of ActivityAnswerCallBinding. The public constructor passes the root and
 * sViewsWithIds to mapBindings, which returns an 11-slot array: slot 0 is the root, and slots 1 to
 * 10 follow the id table. The private constructor casts each slot for the parent constructor. It
 * then clears the root's tag, records this binding on the root and schedules a first pass. No
 * variables are stored and no fields are watched, so every pass only clears mDirtyFlags.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.ClickImageView;
import com.shehuan.niv.NiceImageView;

public class ActivityAnswerCallBindingImpl extends ActivityAnswerCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 belongs to the root; the largest slot, 10, is why
     * mapBindings is asked for 11 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flLocalVideo, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.viewCallPanelVerticalLine1, 3);
        sViewsWithIds.put(R.id.viewCallPanelHorizontalLine1, 4);
        sViewsWithIds.put(R.id.viewCallPanelHorizontalLine2, 5);
        sViewsWithIds.put(R.id.nivCallerAvatar, 6);
        sViewsWithIds.put(R.id.tvCallerName, 7);
        sViewsWithIds.put(R.id.tvCallerState, 8);
        sViewsWithIds.put(R.id.ivCallIncomingHangup, 9);
        sViewsWithIds.put(R.id.ivCallIncomingAnswer, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAnswerCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view at its slot: slot 1 is flLocalVideo and becomes the
        // FrameLayout argument, and a wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ClickImageView) bindings[10]
            , (ClickImageView) bindings[9]
            , (NiceImageView) bindings[6]
            , (TitleBarView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit; any non-zero value
                // counts as pending until executeBindings runs.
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
