package app.modifier

/**
 * A node of a layout node's modifier chain: next is the next node of the chain, sibling the next
 * delegate of the same delegating node. kindMask says which kinds of work the node does (bit 8:
 * properties) and aggregateMask those of it and the nodes after it.
 */
open class ChainNode(@JvmField val kindMask: Int) {
    @JvmField
    var aggregateMask = kindMask

    @JvmField
    var next: ChainNode? = null

    @JvmField
    var sibling: ChainNode? = null
}
