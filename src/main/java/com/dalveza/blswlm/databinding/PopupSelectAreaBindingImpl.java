/*
 * Concrete binding for popup_select_area. The public constructor maps the inflated tree into a
 * bindings array, using sViewsWithIds to fill slots 1 to 4, and hands those views to the base
 * constructor. The layout has no variables or observed fields, so the binding cycle only moves a
 * dirty flag: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.R;

public class PopupSelectAreaBindingImpl extends PopupSelectAreaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so there is nothing to bind recursively.
    sIncludes = null;
    // Each view ID maps to a slot in the bindings array, and slot 0 holds the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSelectTitle, 1);
    sViewsWithIds.put(R.id.rvProvince, 2);
    sViewsWithIds.put(R.id.rvCity, 3);
    sViewsWithIds.put(R.id.rvDistrict, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * With every bit set, the binding counts as pending until the constructor's invalidateAll
   * narrows the flag to 0x1.
   */
  private long mDirtyFlags = -1L;

  public PopupSelectAreaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 5: the root plus the four views with IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PopupSelectAreaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots follow the map above: city is 3, district 4, province 2 and title 1, passed in the
    // order the base constructor declares.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A long write is not atomic in Java, so reads and writes of the flag share the instance lock.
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
    // The layout has no variables, so the value is ignored and every id returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, a pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
