/*
 * Concrete binding for fragment_search_type_all, where the root view is itself the LoadingLayout.
 * mapBindings fills a two-slot array with the root at slot 0 and the RecyclerView, found through
 * its id, at slot 1. The constructor hands both slots to the parent's fields. No variables or
 * observed fields exist, so the dirty-flag word only records whether the scheduled rebind, which
 * just clears the word, has run.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;

public class FragmentSearchTypeAllBindingImpl extends FragmentSearchTypeAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 without an entry here, so numbering starts at 1.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public FragmentSearchTypeAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSearchTypeAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // The root is reached through the loadingLayout field because both name the same view.
        this.loadingLayout.setTag(null);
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
