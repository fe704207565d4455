/*
 * Binds rows of the organization tree. The holder looks up the arrow and name views once. bindView
 * casts each node's content to OrganizationBook and sets the name. It shows the arrow only on
 * nodes that are not leaves, pointing down when expanded and right when collapsed.
 */
package com.dalveza.blswlm.customer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.widget.treeview.TreeNode;
import com.dalveza.blswlm.widget.treeview.TreeViewBinder;

/**
 * 机构节点行：名称，有下级时显示展开箭头
 */
public class OrganizationNodeBinder extends TreeViewBinder<OrganizationNodeBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, int position, TreeNode node) {
        // Throws ClassCastException if a node's content is not an OrganizationBook.
        OrganizationBook book = (OrganizationBook) node.getContent();
        holder.tvName.setText(book.getName());
        if (node.isLeaf()) {
            // INVISIBLE rather than GONE keeps the arrow's space, so leaf names line up with the
            // names of nodes that have arrows.
            holder.tvArrow.setVisibility(View.INVISIBLE);
        } else {
            holder.tvArrow.setVisibility(View.VISIBLE);
            holder.tvArrow.setText(node.isExpand() ? "▾" : "▸");
        }
    }

    @Override
    public int getLayoutId() {
        // The same layout id OrganizationBook.getLayoutId returns.
        return R.layout.item_tree_organization_node;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        final TextView tvArrow;
        final TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvArrow = findViewById(R.id.tvOrgNodeArrow);
            tvName = findViewById(R.id.tvOrgNodeName);
        }
    }
}
