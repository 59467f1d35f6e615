// Stand-in for Jetpack Compose's node-walk helper (androidx.compose.ui.node, NodeKind.kt's
// MutableVector.pop, renamed nodes.NodeTraversal): the next node of a walk's stack. Compose is not linked
// into this build.
package nodes;

import collection.MutableNodeList;

import modifier.UrlCodec;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** Takes the last node off the stack; null when there is no stack or it is empty. */
    public static UrlCodec nextNode(MutableNodeList stack) {
        if (stack == null || stack.isEmpty()) {
            return null;
        }
        return stack.removeLast();
    }
}
