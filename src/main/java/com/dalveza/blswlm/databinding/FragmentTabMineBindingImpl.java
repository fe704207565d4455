/*
 * Concrete binding for fragment_tab_mine. mapBindings collects the root and the nine id-carrying
 * views into an array, the parent constructor receives them, and the binding then records itself
 * on the root view. The binding has no variables or observed fields, so its rebind cycle only sets
 * and clears a dirty flag. The constructor's invalidateAll sets the flag and schedules a pass, and
 * executeBindings clears it without touching any view.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class FragmentTabMineBindingImpl extends FragmentTabMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the nine ids
     * fill slots 1 through 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.ivUserAvatar, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvUserDesc, 5);
        sViewsWithIds.put(R.id.tvUserIntegral, 6);
        sViewsWithIds.put(R.id.rtvAboutMe, 7);
        sViewsWithIds.put(R.id.rvTopAction, 8);
        sViewsWithIds.put(R.id.rvCenterAction, 9);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor runs
     * invalidateAll. invalidateAll then narrows the value to bit 0, the only flag this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root plus the nine ids in sViewsWithIds. A smaller size
        // would leave no slot for index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTabMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in field-name order, so the indexes are not sequential. For
        // example, ivUserAvatar comes first but reads bindings[3], because R.id.ivUserAvatar maps
        // to 3 above. The 0 is the local field count, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has finished reading the view tags, so the root's plain tag is cleared.
        // setRootTag then stores this binding on the root so it can be looked up from that view
        // later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than a bitwise OR: with only one flag, any earlier
                // value collapses to the single dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that guards its writes, so a value set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported here and none
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the entire pass.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
