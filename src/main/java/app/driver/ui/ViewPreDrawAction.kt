package app.driver.ui

import android.view.View

/**
 * Work done on a driver screen's view just before it is first drawn, chosen by [kind]. Kind 0 (the
 * dark overlay) starts the overlay clear and out of the way of touches: it shows only once the
 * panel is pulled up. Any other kind brings the view to the front.
 */
class ViewPreDrawAction(val view: View, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                view.alpha = 0f
                view.visibility = View.INVISIBLE
            }
            else -> view.bringToFront()
        }
    }
}
