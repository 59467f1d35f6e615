package app.nodes

/** A node of the modifier tree that walks visit; attached while its layout node is in the tree. */
open class TraversableNode {
    @JvmField
    var attached = false
}
