package app.layers

/** A drawing layer of its own (drawn once, then reused) with its size. */
class LayerHandle(@JvmField val width: Int, @JvmField val height: Int)
