package app.layout

import app.ui.Placeable

/** Measures and places a layout node (layoutNode) through its placeable. */
class LayoutDelegate(@JvmField val layoutNode: LayoutElement, private val placeable: Placeable) {
    fun placeable(): Placeable = placeable
}
