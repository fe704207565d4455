/*
 * Produces the settings binding. mapBindings fills a fifteen-slot array with the root and fourteen
 * id-mapped views. The constructor casts each slot to its view type and passes them in the
 * superclass's field-name order. The binding then marks itself dirty and requests a rebind. A
 * single dirty flag, guarded by this object's lock, links invalidateAll, hasPendingBindings and
 * executeBindings. A rebind sets no view properties.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.clForgetPassword, 2);
        sViewsWithIds.put(R.id.rtvEnablePushState, 3);
        sViewsWithIds.put(R.id.tvEnablePushTip, 4);
        sViewsWithIds.put(R.id.clNotifyPush, 5);
        sViewsWithIds.put(R.id.rtvNotifyPushState, 6);
        sViewsWithIds.put(R.id.tvNotifyPushTip, 7);
        sViewsWithIds.put(R.id.clUpdateVersion, 8);
        sViewsWithIds.put(R.id.tvAppVersion, 9);
        sViewsWithIds.put(R.id.clUserAgree, 10);
        sViewsWithIds.put(R.id.clProtocolAgree, 11);
        sViewsWithIds.put(R.id.clAboutApp, 12);
        sViewsWithIds.put(R.id.clLogout, 13);
        sViewsWithIds.put(R.id.rtvLoginOut, 14);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first argument, clAboutApp, reads slot 12 because R.id.clAboutApp is put at
        // 12 above, and the last, tvNotifyPushTip, reads slot 7. Changing the table without these
        // indices would hand a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[14]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because the rebind it queues works on this object.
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
            // Any nonzero bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and stores nothing, since no variable fields exist
        // here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock so hasPendingBindings turns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
