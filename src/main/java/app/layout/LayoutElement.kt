package app.layout

/** A layout node with its modifier chain (nodes) and the owner view it is attached to (null when detached). */
class LayoutElement {
    @JvmField
    val nodes: NodeChain = HeadNode().let { NodeChain(it, it) }

    @JvmField
    var owner: Any? = null
}
