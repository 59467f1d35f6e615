// Stand-in for Jetpack Compose's DelegatingNode (androidx.compose.ui.node, renamed nodes.TraversableNode): a
// modifier node that hands its work to the nodes it delegates to. Compose is not linked into this build.
package nodes;

import modifier.UrlCodec;

public abstract class TraversableNode extends UrlCodec {
    /** The first node it delegates to (DelegatingNode.delegate); the others follow through child. */
    public UrlCodec delegate;
}
