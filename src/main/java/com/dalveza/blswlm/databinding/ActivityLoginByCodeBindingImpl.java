/*
 * Turns the code-login layout into a binding. The public constructor has mapBindings walk the
 * inflated tree and fill a 12-slot array: the root LinearLayout goes in slot 0 and eleven
 * id-tagged views go in slots 1 to 11. The private constructor hands that array to the superclass
 * as typed view fields. The binding holds no variables and observes no fields, so its dirty-flag
 * cycle never writes into any view: invalidateAll marks it dirty and schedules a pass, and
 * executeBindings only clears the mark.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityLoginByCodeBindingImpl extends ActivityLoginByCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvTip1, 2);
        sViewsWithIds.put(R.id.tvTip2, 3);
        sViewsWithIds.put(R.id.etInputPhone, 4);
        sViewsWithIds.put(R.id.etInputCode, 5);
        sViewsWithIds.put(R.id.rtvGetCode, 6);
        sViewsWithIds.put(R.id.tvAccountLogin, 7);
        sViewsWithIds.put(R.id.tvForgetPassword, 8);
        sViewsWithIds.put(R.id.tvLogin, 9);
        sViewsWithIds.put(R.id.tvJumpRegister, 10);
        sViewsWithIds.put(R.id.rtvAgreement, 11);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any pass runs, so only zero versus nonzero ever matters.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginByCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root at slot 0 plus the eleven registered ids. Registering a twelfth id
        // without raising this count would put its slot past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginByCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // EditText gets bindings[5], which the map gives to etInputCode, and the second gets
        // bindings[4], which belongs to etInputPhone.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to find the root. setRootTag then stores this binding on
        // the root view, so a later bind on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because only one flag bit exists, so this both resets
                // the flags and marks them dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, since nothing else clears
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled, so nothing is stored and any id gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so clearing the flags is the whole pass;
            // hasPendingBindings returns false afterward.
            mDirtyFlags = 0;
        }
    }
}
