package app.layout

/** A layout node that collects its children's alignment lines. */
interface AlignmentLinesOwner {
    fun isAttached(): Boolean

    fun alignmentLines(): AlignmentLines

    /** Measures again, so the alignment lines are current. */
    fun refresh()

    /** The innermost level of the node's coordinator chain. */
    fun innerCoordinator(): LayoutCoordinator
}
