package app.platform

import android.view.KeyEvent
import app.ui.PlacementScope

/** The view that owns a composed layout tree: the scope its root places in, and the key events it gets. */
open class HostOwnerView(@JvmField val placementScope: PlacementScope) {
    /** Handles key events: each listener is asked in turn until one takes it. */
    @JvmField
    val keyListeners = ArrayList<(KeyEvent) -> Boolean>()

    companion object {
        /** Whether the key event was handled by one of the view's key listeners. */
        @JvmStatic
        fun handleKeyEvent(view: HostOwnerView, event: KeyEvent): Boolean = view.keyListeners.any { it(event) }
    }
}
