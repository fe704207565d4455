/*
 * Builds ActivityAuthenticationSuccessBinding for a layout with a LinearLayout root. mapBindings
 * fills 5 slots, with the root in slot 0 and four views in slots 1 to 4 by sViewsWithIds. The
 * private constructor casts them into the parent's order, clears the root's tag, records this
 * binding on the root and calls invalidateAll. No variables or observed fields exist, so a binding
 * pass only clears mDirtyFlags.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public class ActivityAuthenticationSuccessBindingImpl extends ActivityAuthenticationSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvAuthState, 2);
        sViewsWithIds.put(R.id.tvtvAuthInfo, 3);
        sViewsWithIds.put(R.id.rtvSubmit, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAuthenticationSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rtvSubmit is slot 4 but leads the argument list, and the RadiusTextView cast fails with
        // ClassCastException if the view there is of another type.
        super(bindingComponent, root, 0
            , (RadiusTextView) bindings[4]
            , (TitleBarView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Any non-zero flag, including the one bit set by invalidateAll, means a pass is still
        // due.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
