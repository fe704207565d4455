/*
 * Implements the main-screen binding. mapBindings fills a 9-slot array with the root LinearLayout
 * in slot 0 and the container, the radio group and six radio buttons in slots 1 to 8 as listed in
 * sViewsWithIds. The private constructor casts those slots into the superclass fields. The binding
 * has no variables or observed fields, so invalidateAll and executeBindings only set and clear a
 * pending flag.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order follows the map entries, from the container at slot 1 to the last radio button at
     * slot 8; the constructor casts depend on these exact numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.rgTab, 2);
        sViewsWithIds.put(R.id.rbTabHome, 3);
        sViewsWithIds.put(R.id.rbTabCourse, 4);
        sViewsWithIds.put(R.id.rbTabCircle, 5);
        sViewsWithIds.put(R.id.rbTabCode, 6);
        sViewsWithIds.put(R.id.rbTabNotice, 7);
        sViewsWithIds.put(R.id.rbTabMine, 8);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order. For example, the second argument,
        // rbTabCircle, reads bindings[5], while rbTabHome reads bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping tag; setRootTag then attaches this binding so later lookups
        // on the root return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the only flag bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass ends here after only resetting the flags.
            mDirtyFlags = 0;
        }
    }
}
