package app.layout

import app.graphics.DrawSurface
import app.layers.LayerHandle

/** Draws a node's content on the surface, within the layer when one is given. */
fun interface DrawBlock {
    operator fun invoke(surface: DrawSurface, layer: LayerHandle?)
}
