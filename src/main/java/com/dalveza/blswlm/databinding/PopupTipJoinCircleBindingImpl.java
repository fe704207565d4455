/*
 * Concrete binding for popup_tip_join_circle. The public constructor has mapBindings collect the
 * root and thirteen views with IDs into a fourteen-slot array, using sViewsWithIds. It then casts
 * each slot to its widget type for the base constructor. The layout declares no variables, so the
 * only state is mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings
 * checks it and executeBindings resets it without touching any view.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRadioButton;
import com.dalveza.blswlm.R;

public class PopupTipJoinCircleBindingImpl extends PopupTipJoinCircleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 13 follow the views with IDs, and slot 0 holds the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.rgCheckType, 2);
    sViewsWithIds.put(R.id.rrbCheckParents, 3);
    sViewsWithIds.put(R.id.rrbCheckWorker, 4);
    sViewsWithIds.put(R.id.clParentsTypeTipPanel, 5);
    sViewsWithIds.put(R.id.tvMethod1, 6);
    sViewsWithIds.put(R.id.tvMethodTip1, 7);
    sViewsWithIds.put(R.id.tvMethod2, 8);
    sViewsWithIds.put(R.id.tvMethodTip2, 9);
    sViewsWithIds.put(R.id.tvApplyWatch, 10);
    sViewsWithIds.put(R.id.clWorksTypeTipPanel, 11);
    sViewsWithIds.put(R.id.tvWorkTip1, 12);
    sViewsWithIds.put(R.id.tvSureNow, 13);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding is pending before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public PopupTipJoinCircleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the root plus 13 mapped views; it must stay one more than the largest slot in the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PopupTipJoinCircleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot recorded in the map. For example, clParentsTypeTipPanel was put at
    // 5, so bindings[5] fills the first panel argument, and tvTitle at 1 fills the twelfth.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[11]
        , (RadioGroup) bindings[2]
        , (RadiusRadioButton) bindings[3]
        , (RadiusRadioButton) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[13]
        , (TextView) bindings[1]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Reads and writes of the flag hold the instance lock because a long write is not atomic.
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
    // No variables are declared, so every id is accepted and the value is discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
