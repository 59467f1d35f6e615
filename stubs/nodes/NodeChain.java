// Stand-in for Jetpack Compose's NodeChain (androidx.compose.ui.node): the modifier nodes of a layout node,
// from head on through UrlCodec.child. Compose is not linked into this build.
package nodes;

import modifier.UrlCodec;

public final class NodeChain {
    /** The first node, or null while the chain is empty. */
    public UrlCodec head;
}
