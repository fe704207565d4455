/*
 * Shows a tree in a RecyclerView by keeping displayNodes, a depth-first flat list of the roots
 * plus the children of every expanded node. Each row's view type is its content's layout id, which
 * chooses both the layout to inflate and the TreeViewBinder that creates and fills the holder. A
 * row click goes to the listener first, then toggles the node and inserts or removes only the
 * affected rows. refresh rebuilds the whole list.
 */
package com.dalveza.blswlm.widget.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表适配器：把根节点及其展开的子孙节点平铺成行，每行由布局 id 相同的 TreeViewBinder 绑定
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<? extends TreeViewBinder> viewBinders;
    /**
     * A node's shown descendants always follow it directly with greater heights; removeChildNodes
     * relies on this.
     */
    private final List<TreeNode> displayNodes = new ArrayList<>();
    /**
     * Indent per level, in pixels.
     */
    private int padding = 30;
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        findDisplayNodes(nodes);
    }

    /**
     * Adds each node and, while it is expanded, its children in order (depth first).
     */
    private void findDisplayNodes(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                findDisplayNodes(node.getChildList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is itself a layout id, so it can be inflated directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == viewType) {
                return binder.provideViewHolder(v);
            }
        }
        throw new IllegalStateException("no TreeViewBinder for layout " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        // Each level is indented by one more padding step.
        holder.itemView.setPaddingRelative(node.getHeight() * padding, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        // The position is read from the holder at click time because inserts and removals shift
        // rows without rebinding them.
        holder.itemView.setOnClickListener(v -> onNodeClick(holder));
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == node.getContent().getLayoutId()) {
                // Unlike onCreateViewHolder, which takes the first match, every binder with a
                // matching id binds here.
                binder.bindView(holder, position, node);
            }
        }
    }

    /**
     * The listener sees the click first; returning true stops the node from toggling.
     */
    private void onNodeClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or has not been laid out yet.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TreeNode node = displayNodes.get(position);
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
            return;
        }
        // Leaves and locked nodes do not change and do not fire onToggle.
        if (node.isLeaf() || node.isLocked()) {
            return;
        }
        // Captured before toggle, which flips it.
        boolean wasExpand = node.isExpand();
        node.toggle();
        if (wasExpand) {
            // E.g. a node at position 3 with height 1, followed by rows of heights 2, 3, 2 and
            // then 1, loses the three rows at positions 4 to 6.
            int count = removeChildNodes(node);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            List<TreeNode> children = new ArrayList<>();
            // Children that were left expanded bring their own shown subtrees back with them.
            collect(node.getChildList(), children);
            displayNodes.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        }
        // Rebinds the clicked row so it can show its new state.
        notifyItemChanged(position);
        if (onTreeNodeListener != null) {
            onTreeNodeListener.onToggle(!wasExpand, holder);
        }
    }

    private void collect(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                collect(node.getChildList(), out);
            }
        }
    }

    /**
     * Removes the shown descendants of a node that was expanded and returns how many went.
     */
    private int removeChildNodes(TreeNode parent) {
        // Scans forward until it reaches a row at the same or a lower depth.
        int start = displayNodes.indexOf(parent) + 1;
        int end = start;
        while (end < displayNodes.size() && displayNodes.get(end).getHeight() > parent.getHeight()) {
            end++;
        }
        displayNodes.subList(start, end).clear();
        return end - start;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    /**
     * 每一层的缩进（px）
     */
    public void setPadding(int padding) {
        // No notify is sent, so only rows bound after this call use the new indent.
        this.padding = padding;
    }

    /**
     * Discards the current rows and rebuilds them from the nodes' current expand flags.
     */
    public void refresh(List<TreeNode> treeNodes) {
        displayNodes.clear();
        findDisplayNodes(treeNodes);
        notifyDataSetChanged();
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    public interface OnTreeNodeListener {
        /**
         * 点击节点，返回 true 表示已处理，节点不再展开或收起
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /**
         * 节点展开或收起之后
         */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
