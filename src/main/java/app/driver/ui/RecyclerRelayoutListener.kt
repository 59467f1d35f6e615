package app.driver.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Requests a new layout once the list stops scrolling.
 */
class RecyclerRelayoutListener : i2.K_2() {

    /**
     * Only the idle state leads to a layout request; dragging and settling are ignored.
     */
    public override fun a(newState: Int, recyclerView: RecyclerView) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.requestLayout()
        }
    }
}
