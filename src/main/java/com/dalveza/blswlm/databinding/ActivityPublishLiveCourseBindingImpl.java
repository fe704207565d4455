/*
 * Concrete binding for the activity_publish_live_course layout. mapBindings fills a fifteen-slot
 * array from the inflated tree, and the private constructor casts each slot and passes it to the
 * superclass. Slot numbers come from sViewsWithIds, with the root in slot 0. Since nothing is
 * bound from variables, the remaining overrides only manage a single dirty flag that records
 * whether a rebind is still pending.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityPublishLiveCourseBindingImpl extends ActivityPublishLiveCourseBinding {

    /**
     * No included layouts need their own bindings, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids map to slots 1 through 14. mapBindings reads this table to know where each view
     * it finds belongs.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etCurseName, 2);
        sViewsWithIds.put(R.id.tvStartTime, 3);
        sViewsWithIds.put(R.id.tvDuration, 4);
        sViewsWithIds.put(R.id.tvDepartment, 5);
        sViewsWithIds.put(R.id.etUnitName, 6);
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

    public ActivityPublishLiveCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 covers the root plus the fourteen mapped ids. Adding a view id to the table
        // without enlarging this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPublishLiveCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order rather than numeric order. For example, etDescription is
        // the second argument and comes from slot 12, because R.id.etDescription maps to 12.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // The root must be a ConstraintLayout, or this cast throws a ClassCastException. Its old
        // tag is then cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Runs after every field is assigned, setting the dirty flag and requesting a rebind.
        invalidateAll();
    }

    /**
     * Overwrites whatever bits were set with 1, then asks the superclass to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock, so a concurrent invalidateAll or executeBindings cannot leave
     * it half seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports success without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are watched, so every change notification is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, this only clears the flag. That clearing is what ends the
     * pending state reported by hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
