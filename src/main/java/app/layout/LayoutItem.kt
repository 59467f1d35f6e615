package app.layout

/** A node of the layout tree that measures and places itself. */
open class LayoutItem {
    @JvmField
    val children = ArrayList<LayoutItem>()
}
