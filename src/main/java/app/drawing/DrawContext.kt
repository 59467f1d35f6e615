package app.drawing

import app.graphics.DrawSurface
import app.layers.LayerHandle

/** What a draw pass draws with: the surface and the layer (null when drawn straight to the surface). */
class DrawContext(private val params: DrawParams) {
    fun drawParams(): DrawParams = params

    class DrawParams(private val surface: DrawSurface, @JvmField val layer: LayerHandle?) {
        fun surface(): DrawSurface = surface
    }
}
