/*
 * Wires the views of a layout with a LinearLayout root into ActivityAuthenticationEditBinding.
 * mapBindings returns 9 slots, with slot 0 the root and slots 1 to 8 set by sViewsWithIds. The
 * private constructor casts them into the parent's parameter order. It then clears the root's tag,
 * records this binding on the root and invalidates to schedule a pass, which only resets
 * mDirtyFlags since no variables or fields are bound.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public class ActivityAuthenticationEditBindingImpl extends ActivityAuthenticationEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivIdcardPositive, 2);
        sViewsWithIds.put(R.id.ivIdcardNegative, 3);
        sViewsWithIds.put(R.id.tvExample1, 4);
        sViewsWithIds.put(R.id.tvExample2, 5);
        sViewsWithIds.put(R.id.tvExample3, 6);
        sViewsWithIds.put(R.id.tvExample4, 7);
        sViewsWithIds.put(R.id.rtvSubmit, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAuthenticationEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivIdcardNegative is slot 3 but the first argument, and rtvSubmit from slot 8 comes
        // third; each cast has to match the view type placed in its slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (TitleBarView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to mark the binding dirty; requestRebind then queues
                // executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
