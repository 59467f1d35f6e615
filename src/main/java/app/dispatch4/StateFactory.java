/*
 * Supplies a tree whose createNode returns a new TreeNodeImpl on each call and whose merge only
 * casts its arguments: it changes nothing, but throws ClassCastException for a node that is not a
 * TreeNodeImpl or a payload that is not a Location.
 */
package app.dispatch4;

import app.model.Location;
import app.model.Payload;
import app.tree.TreeBase;
import app.tree.TreeNode;
import app.tree.TreeNodeImpl;

public final class StateFactory extends TreeBase {
    @Override
    public final void merge(TreeNode node, Payload lhs, Payload rhs) {
        TreeNodeImpl treeNode = (TreeNodeImpl) node;
        Location left = (Location) lhs;
        Location right = (Location) rhs;
    }

    @Override
    public final TreeNode createNode() {
        return new TreeNodeImpl();
    }

    public StateFactory(int arg) {
        super(arg);
    }
}
