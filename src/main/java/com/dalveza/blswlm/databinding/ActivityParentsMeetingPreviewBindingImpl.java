/*
 * Implements the parents-meeting preview binding. A 17-slot mapBindings array holds the root
 * LinearLayout in slot 0 and sixteen id-tagged views in slots 1 to 16 as listed in sViewsWithIds,
 * and the private constructor casts each slot into the superclass parameter of matching type.
 * There are no variables or observed fields. The dirty flag only tracks whether the scheduled pass
 * has run: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching a view.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityParentsMeetingPreviewBindingImpl extends ActivityParentsMeetingPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 16 in the order listed; each slot must be unique, below 17 and matched
     * by exactly one cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.ivHeadBg, 4);
        sViewsWithIds.put(R.id.rtvLiveStatus, 5);
        sViewsWithIds.put(R.id.tvCourseName, 6);
        sViewsWithIds.put(R.id.tvCourseTime, 7);
        sViewsWithIds.put(R.id.ivUserAvatar, 8);
        sViewsWithIds.put(R.id.tvPublishUser, 9);
        sViewsWithIds.put(R.id.tvCircleName, 10);
        sViewsWithIds.put(R.id.tvSubscribePre, 11);
        sViewsWithIds.put(R.id.tvSubscribeCount, 12);
        sViewsWithIds.put(R.id.tvSubscribeLook, 13);
        sViewsWithIds.put(R.id.rtvCourseManage, 14);
        sViewsWithIds.put(R.id.tvCourseIntroduce, 15);
        sViewsWithIds.put(R.id.rtvBottomAction, 16);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityParentsMeetingPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityParentsMeetingPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order. For example, the first argument, appBar, reads
        // bindings[3], and rtvBottomAction reads bindings[16] and is cast to TextView.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.belratro.common.widget.LoadingLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[14]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then records this binding on the root view so
        // a later bind on it finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 both resets the all-ones start value and marks the single pending
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still scheduled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are recognised; the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings turns false; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
