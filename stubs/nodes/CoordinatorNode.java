// Stand-in for Jetpack Compose's SemanticsModifierNode (androidx.compose.ui.node, renamed
// nodes.CoordinatorNode): a modifier node that adds semantics. Compose is not linked into this build.
package nodes;

import modifier.UrlCodec;

public interface CoordinatorNode {
    /** The Modifier.Node this is (DelegatableNode.node). */
    UrlCodec getNode();
}
