package app.ui

import app.layers.LayerHandle
import app.layout.PlacementHost

/**
 * A measured layout that can be placed: its measured size (packed width and height), the host it
 * is placed in (null when none) and where it was placed last.
 */
open class Placeable(@JvmField var measuredSize: Long) {
    @JvmField
    var host: PlacementHost? = null

    @JvmField
    var position = 0L

    @JvmField
    var zIndex = 0f

    @JvmField
    var layer: LayerHandle? = null

    /** Places it at the position (packed x and y), above siblings by zIndex, in the layer when given. */
    open fun placeAt(position: Long, zIndex: Float, layer: LayerHandle?) {
        this.position = position
        this.zIndex = zIndex
        this.layer = layer
    }
}
