/*
 * Implements the live-manage binding by placing each view of the inflated ConstraintLayout tree in
 * a numbered slot and passing those slots to the parent constructor in its alphabetical order. The
 * static table gives each of the fourteen view ids a slot for mapBindings, and slot zero is the
 * root. Rebind state lives in one long, mDirtyFlags, which invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads, each under this binding's lock. No variables or observable
 * fields are bound, so a rebind changes no views.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public class ActivityCourseLiveManageBindingImpl extends ActivityCourseLiveManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings expands no included layouts here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, and the constructor below reorders them to fit the
        // parent's alphabetical parameter list.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.etCurseName, 3);
        sViewsWithIds.put(R.id.tvStartTime, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.tvDepartment, 6);
        sViewsWithIds.put(R.id.tvDisplayArea, 7);
        sViewsWithIds.put(R.id.tvCategory, 8);
        sViewsWithIds.put(R.id.tvThumbPre, 9);
        sViewsWithIds.put(R.id.nsgvThumbGrid, 10);
        sViewsWithIds.put(R.id.tvDescriptionPre, 11);
        sViewsWithIds.put(R.id.etDescription, 12);
        sViewsWithIds.put(R.id.scPlayBack, 13);
        sViewsWithIds.put(R.id.tvSubmit, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCourseLiveManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root in slot 0 and fourteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCourseLiveManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index picks the slot of the matching id: R.id.tvSubmit holds slot 14, so
        // bindings[14] is cast to TextView and passed thirteenth, as tvSubmit; R.id.tvCategory
        // holds slot 8 and is passed seventh.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (com.belratro.common.widget.LoadingLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag places this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the assignment also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept, so the arguments are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags lets hasPendingBindings report false; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
