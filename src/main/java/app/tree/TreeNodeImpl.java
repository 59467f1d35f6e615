package app.tree;

/** The plain tree node, holding only what TreeNode tracks. */
public final class TreeNodeImpl extends TreeNode {
}
