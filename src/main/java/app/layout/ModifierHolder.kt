package app.layout

/** Holds a modifier element, which may want to be told where its layout was placed. */
class ModifierHolder(@JvmField val element: Element) {
    /** A modifier element: placedCallback is null when it does not care where it is placed. */
    open class Element(private val placedCallback: ((PlacedCoordinates) -> Unit)? = null) {
        fun placedCallback(): ((PlacedCoordinates) -> Unit)? = placedCallback
    }
}
