/*
 * Concrete binding for the fragment_search_result layout. A static table gives the tab strip and
 * pager their slot numbers, mapBindings walks the inflated tree into a three-slot array, and the
 * private constructor casts those slots onto the parent's public fields. With no variables or
 * observed fields, binding work is only the dirty-flag cycle: invalidateAll sets bit 0 and
 * requests a rebind, executeBindings clears the word, and hasPendingBindings checks it for
 * nonzero.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.NoTouchViewPager;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the LinearLayout root, so the id-bearing views start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctlTypeTab, 1);
        sViewsWithIds.put(R.id.ntvpTypePager, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout; a mismatch fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (SlidingTabLayout) bindings[1]
            , (NoTouchViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
