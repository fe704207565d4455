/*
 * Concrete binding for the activity_video layout. The public constructor collects seventeen views
 * into an array with sViewsWithIds, and the private one casts each slot into the parent's fields,
 * keeps the root, and requests a first binding pass. With no variables or observed fields, each
 * pass only resets the dirty flag.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 16 follow the order of IDs here, while the constructor reads them in the
        // parent's alphabetical parameter order. For example, bgVideoBottom comes from slot 6 and
        // bgVideoTop from slot 2, so any new index must agree with both lists.
        sViewsWithIds.put(R.id.flVideoContainer, 1);
        sViewsWithIds.put(R.id.bgVideoTop, 2);
        sViewsWithIds.put(R.id.tvVideoTitle, 3);
        sViewsWithIds.put(R.id.rtvVideoCountTime, 4);
        sViewsWithIds.put(R.id.ivVideoCameraSwitch, 5);
        sViewsWithIds.put(R.id.bgVideoBottom, 6);
        sViewsWithIds.put(R.id.ivVideoHangup, 7);
        sViewsWithIds.put(R.id.rtvVideoMicEnable, 8);
        sViewsWithIds.put(R.id.rtvVideoCameraEnable, 9);
        sViewsWithIds.put(R.id.groupO2OVideoActionBar, 10);
        sViewsWithIds.put(R.id.clCallWaitPanel, 11);
        sViewsWithIds.put(R.id.ivCallWaitLoading, 12);
        sViewsWithIds.put(R.id.ivCallWaitCloud, 13);
        sViewsWithIds.put(R.id.tvCallWaitTip, 14);
        sViewsWithIds.put(R.id.tvCallWaitNumber, 15);
        sViewsWithIds.put(R.id.ivCallWaitHangup, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is root slot 0 plus the sixteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.belratro.common.widget.ClickImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (com.belratro.common.widget.ClickImageView) bindings[5]
            , (com.belratro.common.widget.ClickImageView) bindings[7]
            , (com.belratro.common.widget.CustomRadiusTextView) bindings[9]
            , (com.belratro.common.widget.CustomRadiusTextView) bindings[4]
            , (com.belratro.common.widget.CustomRadiusTextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root ConstraintLayout, which has no public field, so it is kept here only
        // so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the single pending pass, and requestRebind asks the library to run
                // executeBindings for it.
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
        // No observable fields are tracked (the local field count passed to super is 0), so this
        // always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions, so a pass only clears the flags and
        // hasPendingBindings then turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
