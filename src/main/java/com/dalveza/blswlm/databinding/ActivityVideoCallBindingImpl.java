/*
 * Concrete binding for the activity_video_call layout. The public constructor gathers seventeen
 * views into an array, and the private one casts each slot into the parent's fields and then
 * requests a first binding pass. Unlike the other concrete bindings, the root is kept only through
 * the public clRoot field. With no variables or observed fields, each pass only clears the dirty
 * flag.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityVideoCallBindingImpl extends ActivityVideoCallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 16 follow this ID order, but the constructor reads them in alphabetical
        // parameter order, for example bgVideoBottom from 8 and titleBar from 2, so both lists
        // must agree.
        sViewsWithIds.put(R.id.flLocalVideo, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.flRemoteVideo, 3);
        sViewsWithIds.put(R.id.bgVideoTop, 4);
        sViewsWithIds.put(R.id.tvVideoTitle, 5);
        sViewsWithIds.put(R.id.rtvVideoCountTime, 6);
        sViewsWithIds.put(R.id.ivVideoCameraSwitch, 7);
        sViewsWithIds.put(R.id.bgVideoBottom, 8);
        sViewsWithIds.put(R.id.ivVideoHangup, 9);
        sViewsWithIds.put(R.id.rtvVideoMicEnable, 10);
        sViewsWithIds.put(R.id.rtvVideoCameraEnable, 11);
        sViewsWithIds.put(R.id.clCallWaitPanel, 12);
        sViewsWithIds.put(R.id.ivCallWaitLoading, 13);
        sViewsWithIds.put(R.id.ivCallWaitCloud, 14);
        sViewsWithIds.put(R.id.tvCallWaitTip, 15);
        sViewsWithIds.put(R.id.ivCallWaitHangup, 16);
    }

    public ActivityVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is root slot 0 plus the sixteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (com.belratro.common.widget.ClickImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (com.belratro.common.widget.ClickImageView) bindings[7]
            , (com.belratro.common.widget.ClickImageView) bindings[9]
            , (com.belratro.common.widget.CustomRadiusTextView) bindings[11]
            , (com.belratro.common.widget.CustomRadiusTextView) bindings[6]
            , (com.belratro.common.widget.CustomRadiusTextView) bindings[10]
            , (com.aries.ui.view.title.TitleBarView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // clRoot is the root from slot 0, so its layout marker is cleared here, and setRootTag
        // then stores this binding on it.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks one pending pass, and requestRebind asks the library to schedule
                // executeBindings.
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
        // The layout declares no variables, so nothing is stored, and true is returned for any ID.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there is nothing to observe and no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
