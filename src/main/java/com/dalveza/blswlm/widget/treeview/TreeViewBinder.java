/*
 * Base for tree row binders. A subclass supplies a layout id, a holder built around a row view,
 * and the code that fills that holder from a tree node at a given position.
 */
package com.dalveza.blswlm.widget.treeview;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 树节点的Binder
 *
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder>
    implements LayoutItemType {

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View view) {
      super(view);
    }

    /**
     * Looks up a child of this row's root view, returned as whatever view type the caller expects.
     */
    protected <T extends View> T findViewById(@IdRes int id) {
      return itemView.findViewById(id);
    }
  }

  /**
   * 提供ViewHolder
   */
  @NonNull public abstract VH provideViewHolder(View itemView);

  /**
   * 绑定视图
   *
   * @param holder ViewHolder
   * @param position item的索引
   * @param node The tree node(树节点)
   */
  public abstract void bindView(@NonNull VH holder, int position, TreeNode node);
}
