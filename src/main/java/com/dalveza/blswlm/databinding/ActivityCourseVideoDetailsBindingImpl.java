/*
 * Concrete binding for the course video details layout, which declares no variables. Construction
 * runs in a fixed order: mapBindings walks the root into an 11-entry array using the id-to-slot
 * map, the private constructor casts each entry to its widget type and passes it up, then the root
 * is tagged and the binding marked dirty. The data binding framework then calls executeBindings,
 * which only clears the dirty flags.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityCourseVideoDetailsBindingImpl extends ActivityCourseVideoDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.tvCourseTitle, 4);
        sViewsWithIds.put(R.id.tvResourceFrom, 5);
        sViewsWithIds.put(R.id.ivUserAvatar, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.tvUserTime, 8);
        sViewsWithIds.put(R.id.magicBottomIndicator, 9);
        sViewsWithIds.put(R.id.vpBottomPage, 10);
    }
    /**
     * Starts with all bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseVideoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array before the private constructor runs, because the parent's final
        // fields need the views at once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCourseVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent, not the slots: ivUserAvatar comes first from slot
        // 6, and player is fourth from slot 3. Each cast assumes the layout uses that widget type
        // at that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.belratro.common.widget.LoadingLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[3]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that located the root during mapBindings.
        this.mboundView0.setTag(null);
        // Links the root to this instance for later bind calls.
        setRootTag(root);
        // Sets bit 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock; requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, consistent with the parent getting a field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
