package app.layout

import app.ui.AlignmentLine

/**
 * The alignment lines a node (owner) collects from its children, in the owner's coordinates:
 * lineValues, merged per line. dirty is set while they are stale.
 */
class AlignmentLines(@JvmField val owner: Any) {
    @JvmField
    var dirty = true

    @JvmField
    val lineValues = LinkedHashMap<AlignmentLine, Int>()

    /** The lines the coordinator measured itself. */
    fun linesFor(coordinator: LayoutCoordinator): Map<AlignmentLine, Int> = coordinator.alignmentLinePositions

    fun positionFor(coordinator: LayoutCoordinator, line: AlignmentLine): Int =
        coordinator.alignmentLinePositions[line] ?: Int.MIN_VALUE

    companion object {
        /**
         * Adds the line at the position measured in the coordinator, moved up into the owner's
         * coordinates (each level's offset added until the owner's inner coordinator), merged with
         * a value already collected for the line.
         */
        @JvmStatic
        fun addLine(lines: AlignmentLines, line: AlignmentLine, position: Int, coordinator: LayoutCoordinator) {
            var value = position
            val stop = (lines.owner as? AlignmentLinesOwner)?.innerCoordinator()
            var level: LayoutCoordinator? = coordinator
            while (level != null && level !== stop) {
                value += level.offset
                level = level.parent
            }
            val old = lines.lineValues[line]
            lines.lineValues[line] = if (old == null) value else line.merge(old, value)
        }
    }
}
