/*
 * Lets a tree item report the layout resource used for its view.
 */
package com.dalveza.blswlm.widget.treeview;

import androidx.annotation.LayoutRes;

public interface LayoutItemType {
  /**
   * 获取布局id
   */
  @LayoutRes int getLayoutId();
}
