/*
 * Concrete binding for the match details layout: it maps twelve views by id into a 13-slot array,
 * forwards them to the abstract parent and keeps one dirty bit. No variables or observable fields
 * are bound, so executeBindings writes nothing to the views and only clears that bit. The
 * constructor works in a fixed order. It maps the views, clears and then sets the root tag so this
 * binding can be found from the root, and finally calls invalidateAll to mark a rebind as pending.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityLawMatchDetailsBindingImpl extends ActivityLawMatchDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-to-slot table. Slot 0 is the root, so the twelve views use slots 1 to 12 and the
        // array size is 13. Adding a view means a new slot here and a larger size in mapBindings.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.tvMatchTitle, 3);
        sViewsWithIds.put(R.id.clHasMediaPanel, 4);
        sViewsWithIds.put(R.id.ivMatchThumb, 5);
        sViewsWithIds.put(R.id.rtvMatchTime, 6);
        sViewsWithIds.put(R.id.tvMatchTime, 7);
        sViewsWithIds.put(R.id.tvMatchContent, 8);
        sViewsWithIds.put(R.id.ivActionCjcxView, 9);
        sViewsWithIds.put(R.id.ivActionHjmdView, 10);
        sViewsWithIds.put(R.id.clBottomContainer, 11);
        sViewsWithIds.put(R.id.rtvStartAnswer, 12);
    }
    /**
     * A nonzero value marks pending bindings. It starts as all ones, and invalidateAll replaces it
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLawMatchDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 13 slots from sViewsWithIds. No included layouts are
        // resolved because sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLawMatchDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. clBottomContainer from
        // slot 11 goes first and clHasMediaPanel from slot 4 second. Among the TextViews, slot 8
        // (tvMatchContent) comes before slot 7 (tvMatchTime), and slot 3 (tvMatchTitle) comes
        // last. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.belratro.common.widget.LoadingLayout) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[12]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root must be a LinearLayout or the cast throws. Its tag is cleared, and setRootTag
        // then records this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Leaves the base class to run executeBindings later instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable is registered and no change arrives
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. The lock keeps this write consistent with invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
