/*
 * Fills the course tab fields from the inflated layout: a static table gives each of seventeen
 * view ids a slot, and the public constructor walks the tree into an array. The private
 * constructor casts each slot to its view type and passes it on in the superclass's parameter
 * order. Binding state is one long of dirty flags guarded by this object's monitor; there are no
 * variables or observed fields, so a rebind only clears the flags.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class FragmentTabCourseBindingImpl extends FragmentTabCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 are each used once, while slot 0 holds the root ConstraintLayout, reached
        // through bindings[0] rather than through an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitlePanel, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.rtvTitleCity, 3);
        sViewsWithIds.put(R.id.rtvTitleSearch, 4);
        sViewsWithIds.put(R.id.ivTitleSend, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.tvDeptTitle, 7);
        sViewsWithIds.put(R.id.nsgvActionMenu, 8);
        sViewsWithIds.put(R.id.clSpecialPanel, 9);
        sViewsWithIds.put(R.id.tvSpecialTitle, 10);
        sViewsWithIds.put(R.id.tvSpecialMore, 11);
        sViewsWithIds.put(R.id.nsrvSpecialList, 12);
        sViewsWithIds.put(R.id.clGamePanel, 13);
        sViewsWithIds.put(R.id.tvCourseTitle, 14);
        sViewsWithIds.put(R.id.tvCourseMore, 15);
        sViewsWithIds.put(R.id.loadingLayout, 16);
        sViewsWithIds.put(R.id.recycler, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTabCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 18 slots: seventeen mapped ids plus the root. Adding an id to the table without
        // raising this count would put its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTabCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the local field count, 0 because nothing is observed. The rest
        // follow the superclass order, so clGamePanel is passed from slot 13 and tvSpecialTitle,
        // the last, from slot 10; each cast throws ClassCastException if the layout's view type
        // differs.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
            , (com.belratro.common.widget.LoadingLayout) bindings[16]
            , (com.belratro.common.widget.NonSlidingGridView) bindings[8]
            , (com.belratro.common.widget.NonScrollRecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[4]
            , (com.aries.ui.view.title.TitleBarView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, marking the binding dirty and scheduling a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing, as there are no variable fields
            // to store into.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
