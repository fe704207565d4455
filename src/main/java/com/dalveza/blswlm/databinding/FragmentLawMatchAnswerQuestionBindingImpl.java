/*
 * Builds the law match answer question binding: mapBindings finds four id-bearing views under a
 * NestedScrollView root. The private constructor casts each slot, clears the root's plain tag,
 * records the binding on the root and marks it dirty. The rebind requested this way writes nothing
 * to the views; it only clears the flag that hasPendingBindings reports.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class FragmentLawMatchAnswerQuestionBindingImpl extends FragmentLawMatchAnswerQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvQuestionTitle, 1);
        sViewsWithIds.put(R.id.nslvImageList, 2);
        sViewsWithIds.put(R.id.nslvOptionList, 3);
        sViewsWithIds.put(R.id.etUserClassmate, 4);
    }
    /**
     * Starts fully set, marking a pending rebind until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentLawMatchAnswerQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLawMatchAnswerQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments use the superclass parameter order: etUserClassmate comes first and reads
        // bindings[4], and tvQuestionTitle comes last and reads bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.belratro.common.widget.NonScrollRecyclerView) bindings[2]
            , (com.belratro.common.widget.NonSlidingGridView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the plain tag used during mapping, before setRootTag stores the binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag in use, then hands off to requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and has not yet cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is answered with true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, given the zero field count, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock lets a concurrent hasPendingBindings see either the old flags or
        // zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
