/*
 * Holds one tree item with its children, its depth, and its expand and lock flags. addChild pushes
 * depths down through the attached subtree, and a locked node ignores expand, collapse and toggle.
 */
package com.dalveza.blswlm.widget.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：内容、子节点、展开与锁定状态
 */
public class TreeNode<T extends LayoutItemType> {

    private final T content;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;
    /**
     * A locked node keeps its expanded or collapsed state when clicked.
     */
    private boolean isLocked;
    /**
     * 层级，根为 0
     */
    private int height;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public void addChild(TreeNode node) {
        // E.g. adding a node that already has a child under a depth-1 parent gives the node depth
        // 2 and its child depth 3, through the recursive setHeight.
        node.setHeight(height + 1);
        childList.add(node);
    }

    private void setHeight(int height) {
        this.height = height;
        for (TreeNode child : childList) {
            child.setHeight(height + 1);
        }
    }

    public int getHeight() {
        return height;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        if (!isLocked) {
            isExpand = true;
        }
    }

    public void collapse() {
        if (!isLocked) {
            isExpand = false;
        }
    }

    /**
     * 切换展开状态，返回切换后是否展开
     */
    public boolean toggle() {
        if (isExpand) {
            collapse();
        } else {
            expand();
        }
        // On a locked node neither branch changes anything, so the current state is returned.
        return isExpand;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void lock() {
        // No method here clears the lock.
        isLocked = true;
    }
}
