/*
 * Data for one organization node in a tree; fields are read only through getters, and getLayoutId
 * names the row layout the tree uses for it.
 */
package com.dalveza.blswlm.customer;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.widget.treeview.LayoutItemType;

import java.util.List;

/**
 * 校园通讯录的机构节点
 */
public class OrganizationBook implements LayoutItemType {
    private String id;
    //机构名称
    private String name;
    //是否可见（可展开下级）
    private boolean canSee;
    /**
     * Child organizations of the same type; null unless filled in.
     */
    private List<OrganizationBook> children;

    public String getName() {
        return name;
    }

    public boolean isCanSee() {
        return canSee;
    }

    public List<OrganizationBook> getChildren() {
        return children;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_organization_node;
    }
}
