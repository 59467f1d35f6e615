package app.layout

import app.ui.AlignmentLine

/**
 * One level of a layout node's measuring and placing chain: its parent level (null at the root),
 * its offset (y) within the parent, and the alignment line positions it measured.
 */
open class LayoutCoordinator(@JvmField val parent: LayoutCoordinator?) {
    @JvmField
    var offset = 0

    @JvmField
    val alignmentLinePositions = LinkedHashMap<AlignmentLine, Int>()
}
