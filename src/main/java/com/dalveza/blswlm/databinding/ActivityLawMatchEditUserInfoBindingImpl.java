/*
 * Builds the edit-user-info binding by walking the inflated hierarchy once and storing the root
 * and the 22 id-tagged views into an array at fixed slots. It then hands these views to the parent
 * constructor in the parent's parameter order. No variables are stored and no observable fields
 * are watched, so the dirty flags do one job: they mark the binding pending after construction or
 * invalidateAll, and executeBindings clears them. Reads and writes of mDirtyFlags happen inside
 * synchronized(this).
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public class ActivityLawMatchEditUserInfoBindingImpl extends ActivityLawMatchEditUserInfoBinding  {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 holds the root, so the ids take
     * slots 1 to 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.llScrollContainer, 2);
        sViewsWithIds.put(R.id.rbStudent, 3);
        sViewsWithIds.put(R.id.rbTeacher, 4);
        sViewsWithIds.put(R.id.rbOther, 5);
        sViewsWithIds.put(R.id.etUserName, 6);
        sViewsWithIds.put(R.id.etUserPhone, 7);
        sViewsWithIds.put(R.id.etUserIdcard, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.rlSchoolName, 10);
        sViewsWithIds.put(R.id.rtvSchoolName, 11);
        sViewsWithIds.put(R.id.rlUserClassmate, 12);
        sViewsWithIds.put(R.id.etUserClassmate, 13);
        sViewsWithIds.put(R.id.rlUserCourse, 14);
        sViewsWithIds.put(R.id.etUserCourse, 15);
        sViewsWithIds.put(R.id.rlTeacherName, 16);
        sViewsWithIds.put(R.id.etTeacherName, 17);
        sViewsWithIds.put(R.id.rlUnit, 18);
        sViewsWithIds.put(R.id.etUnit, 19);
        sViewsWithIds.put(R.id.rlPosition, 20);
        sViewsWithIds.put(R.id.etPosition, 21);
        sViewsWithIds.put(R.id.rtvSave, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLawMatchEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 23 slots: the root plus 22 ids. For example, etPosition is mapped
        // to 21, so it lands in bindings[21], which is the first view argument passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the parent's parameter type. If a view under one of these ids had a
     * different class, this would throw ClassCastException.
     */
    private ActivityLawMatchEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[20]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[10]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[16]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[18]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[12]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[14]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[22]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            );
        // Slot 0 is the layout's outer LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under a keyed tag, so the binding can be looked up from
        // the view later.
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings returns true until the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock. requestRebind is then called after the lock has
     * been released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, meaning from construction or invalidateAll until
     * the next executeBindings.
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
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are registered (the count is 0), so a field change never makes the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags; no view properties are written.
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
