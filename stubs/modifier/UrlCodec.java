// Stand-in for Jetpack Compose's Modifier.Node (androidx.compose.ui, renamed modifier.UrlCodec): one node of
// a layout node's modifier chain. Compose is not linked into this build; only the members app.util.AppUtils
// reads.
package modifier;

public abstract class UrlCodec {
    /** The kinds of this node, one bit each (NodeKind; 8: semantics). */
    public int kindMask;
    /** The kinds of this node and of every node after it in the chain. */
    public int aggregateMask;
    /** The next node in the chain, or null at its end. */
    public UrlCodec child;
}
