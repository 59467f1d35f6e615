// Stand-in for Jetpack Compose's SemanticsNode (androidx.compose.ui.semantics, renamed
// layout.LayoutNodeWrapper): the semantics of a layout node, from its outermost semantics modifier node.
// Compose is not linked into this build.
package layout;

import modifier.UrlCodec;

import nodes.RecaptchaHandle;

public final class LayoutNodeWrapper {
    public final UrlCodec outerNode;
    /** Whether the semantics of the descendants merge into this node's. */
    public final boolean mergingEnabled;
    public final RecaptchaHandle layoutNode;
    /** The node's own semantics configuration. */
    public final Object unmergedConfig;

    public LayoutNodeWrapper(UrlCodec outerNode, boolean mergingEnabled, RecaptchaHandle layoutNode,
            Object unmergedConfig) {
        this.outerNode = outerNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.unmergedConfig = unmergedConfig;
    }
}
