// Stand-in for Jetpack Compose's LayoutNode (androidx.compose.ui.node, renamed nodes.RecaptchaHandle): a node
// of the layout tree with its modifier chain and its semantics. Compose is not linked into this build.
package nodes;

public class RecaptchaHandle {
    public final NodeChain nodes = new NodeChain();
    /** The node's collapsed semantics configuration, or null when it has no semantics. */
    public Object semantics;

    /** The node's collapsed semantics configuration (collapsedSemantics), or null when it has none. */
    public Object coordinates() {
        return semantics;
    }
}
