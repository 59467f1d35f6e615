package app.layout

import app.modifier.ChainNode

/** A layout node's modifier chain: head first, tail last. */
class NodeChain(@JvmField val head: HeadNode, @JvmField var tail: ChainNode) {
    /** Appends the node at the end and updates the masks of the nodes before it. */
    fun append(node: ChainNode) {
        tail.next = node
        tail = node
        var current: ChainNode? = head
        val nodes = ArrayList<ChainNode>()
        while (current != null) {
            nodes.add(current)
            current = current.next
        }
        var mask = 0
        for (i in nodes.indices.reversed()) {
            mask = mask or nodes[i].kindMask
            nodes[i].aggregateMask = mask
        }
    }
}
