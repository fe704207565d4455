/*
 * Builds the binding for a ConstraintLayout-rooted form screen. mapBindings walks the inflated
 * tree once, putting the root in slot 0 and ten id-bearing views in slots 1 to 10: edit texts, a
 * RecyclerView, a SwitchCompat, a title bar and text views. The private constructor then passes
 * those views up in the parent's parameter order. A single dirty-flag word tracks whether a rebind
 * is pending; since no variables or observed fields exist, executeBindings only clears it.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityPublishParentsMeetingBindingImpl extends ActivityPublishParentsMeetingBinding {

    /**
     * The layout has no included layouts, so mapBindings needs no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Entries are inserted in layout order; the slot numbers are what the constructor reads
        // back, for example nsgvThumbGrid in slot 6.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etCurseName, 2);
        sViewsWithIds.put(R.id.tvStartTime, 3);
        sViewsWithIds.put(R.id.tvDuration, 4);
        sViewsWithIds.put(R.id.tvThumbPre, 5);
        sViewsWithIds.put(R.id.nsgvThumbGrid, 6);
        sViewsWithIds.put(R.id.tvDescriptionPre, 7);
        sViewsWithIds.put(R.id.etDescription, 8);
        sViewsWithIds.put(R.id.scPlayBack, 9);
        sViewsWithIds.put(R.id.tvSubmit, 10);
    }
    /**
     * All bits are set at first; invalidateAll narrows the value to bit 0 and executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPublishParentsMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root plus ten ids, the highest being tvSubmit at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPublishParentsMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by id name, not by slot: etCurseName (2), etDescription (8),
        // nsgvThumbGrid (6), scPlayBack (9), titleBar (1), tvDescriptionPre (7), tvDuration (4),
        // tvStartTime (3), tvSubmit (10), tvThumbPre (5). A wrong index fails the cast, or between
        // same-typed views binds the wrong one without error.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the layout root, cast to ConstraintLayout to match the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the value is ignored and true comes back for every id.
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
}
