/*
 * Concrete binding for activity_circle_details that looks up its nineteen named views once and
 * binds no values afterwards. mapBindings walks the tree into a twenty-slot array, with the
 * ConstraintLayout root in slot 0 and each id in the slot sViewsWithIds assigns. The private
 * constructor then casts the slots, in the parent's alphabetical parameter order, into the final
 * fields. After construction, the only activity is setting and clearing mDirtyFlags under the
 * instance lock.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public class ActivityCircleDetailsBindingImpl extends ActivityCircleDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 19 are assigned here, and each must equal the bindings[] index used for that
        // view in the private constructor. For example, vpContentPage is 19, and bindings[19] is
        // cast to ViewPager as the last argument.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.coorContainer, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.ivCircleAvatar, 6);
        sViewsWithIds.put(R.id.tvCircleName, 7);
        sViewsWithIds.put(R.id.tvCircleLeader, 8);
        sViewsWithIds.put(R.id.tvCircleDynamicCount, 9);
        sViewsWithIds.put(R.id.tvCircleMemberCount, 10);
        sViewsWithIds.put(R.id.tvCircleMeetingCount, 11);
        sViewsWithIds.put(R.id.rtvCircleJoinButton, 12);
        // This id contains an underscore, but its view still fills slot 13, which becomes the
        // llTvCircleContent field.
        sViewsWithIds.put(R.id.ll_tvCircleContent, 13);
        sViewsWithIds.put(R.id.tvCircleContent, 14);
        sViewsWithIds.put(R.id.tvUnfold, 15);
        sViewsWithIds.put(R.id.tvCircleMemberNumber, 16);
        sViewsWithIds.put(R.id.nsgvCircleMemberGrid, 17);
        sViewsWithIds.put(R.id.magicBottomIndicator, 18);
        sViewsWithIds.put(R.id.vpContentPage, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCircleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is slot 0 for the root plus nineteen mapped ids. A smaller size would leave
        // no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCircleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the indexes jump around. For example,
        // the first argument is bindings[5] for appBarLayout, and the second is bindings[4] for
        // coorContainer.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.belratro.common.widget.LoadingLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[12]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks bit 0 dirty and requests a rebind. Until that pass runs, hasPendingBindings
        // returns true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables to receive, and true is returned for any id without storing
        // the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing observable is registered, so no change can need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view here is driven by a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
