package app.ui

/** Where children are placed: the parent's width and layout direction decide mirrored positions. */
open class PlacementScope(@JvmField val parentWidth: Int, @JvmField val rightToLeft: Boolean) {
    @JvmField
    val placed = ArrayList<Placeable>()

    companion object {
        /** Readies the scope for the placeable (it is placed in this scope next). */
        @JvmStatic
        fun prepare(scope: PlacementScope, placeable: Placeable) {
            scope.placed.remove(placeable)
        }

        /** Places the placeable at its position, mirrored in a right-to-left scope. */
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Placeable) {
            val alreadyPlaced = scope.placed.contains(placeable)
            prepare(scope, placeable)
            var position = placeable.position
            if (scope.rightToLeft && !alreadyPlaced) {
                val x = (position shr 32).toInt()
                val width = (placeable.measuredSize shr 32).toInt()
                position = ((scope.parentWidth - width - x).toLong() shl 32) or (position and 0xFFFFFFFFL)
            }
            placeable.placeAt(position, placeable.zIndex, placeable.layer)
            scope.placed.add(placeable)
        }
    }
}
