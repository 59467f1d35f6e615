package app.layout

import app.ui.PlacementScope

/** What a layout is placed in; scope is its own placement scope (null to use the owner's). */
open class PlacementHost {
    @JvmField
    var scope: PlacementScope? = null
}
