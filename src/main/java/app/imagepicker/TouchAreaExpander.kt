/*
 * Enlarges the tappable area of a view by adding a TouchDelegate for a widened hit rectangle to
 * its parent. A parent without a CompositeTouchDelegate gets one, which keeps any existing
 * delegate inside it. Repeated runs therefore add delegates rather than replace them.
 */
package app.imagepicker

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

import ui.CompositeTouchDelegate

/**
 * Enlarges the touch area of [hitView] inside [parentView] by adding a delegate
 * to the parent's composite touch delegate.
 */
class TouchAreaExpander(
    val paddingTop: Int,
    val paddingBottom: Int,
    val hitView: View,
    val parentView: View
) : Runnable {

    override fun run() {
        val rect: Rect = Rect()
        hitView.getHitRect(rect)

        // paddingTop widens both top and bottom, and paddingBottom widens both left and right. For
        // example, a hit rect of 0,0,100,40 with 10 and 5 becomes -5,-10,105,50.
        rect.top -= paddingTop
        rect.bottom += paddingTop
        rect.left -= paddingBottom
        rect.right += paddingBottom

        val touchDelegate: TouchDelegate? = parentView.touchDelegate
        if (touchDelegate !is CompositeTouchDelegate) {
            val compositeDelegate: CompositeTouchDelegate = CompositeTouchDelegate(hitView)
            if (touchDelegate != null) {
                compositeDelegate.delegates.add(touchDelegate)
            }
            parentView.touchDelegate = compositeDelegate
        }

        // getHitRect returns the rectangle in the parent's coordinates, which is what
        // TouchDelegate expects.
        val singleDelegate: TouchDelegate = TouchDelegate(rect, hitView)
        (parentView.touchDelegate as CompositeTouchDelegate).delegates.add(singleDelegate)
    }
}
