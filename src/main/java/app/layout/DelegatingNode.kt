package app.layout

import app.modifier.ChainNode

/** A chain node that does its work through delegates (the first is delegate, the others its siblings). */
open class DelegatingNode(kindMask: Int) : ChainNode(kindMask) {
    @JvmField
    var delegate: ChainNode? = null
}
