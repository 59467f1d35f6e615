package app.layout

import app.layers.LayerHandle

/** A request to place a layout: the position (packed x and y) and the layer to place it in (null for none). */
class PlacementRequest(@JvmField val position: Long, @JvmField val layerBlock: LayerHandle?)
