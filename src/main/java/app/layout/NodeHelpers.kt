package app.layout

import app.modifier.ChainNode
import app.vectors.ObjectVector

/** Helpers of the layout tree walks. */
object NodeHelpers {
    /** The last node of the stack, removed; null when the stack is empty or null. */
    @JvmStatic
    fun popOrNull(stack: ObjectVector<ChainNode>?): ChainNode? =
        if (stack == null || stack.isEmpty()) null else stack.removeLast()

    /** The owner the node is attached to; throws when it is not attached. */
    @JvmStatic
    fun requireOwner(node: LayoutElement): Any = node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}
