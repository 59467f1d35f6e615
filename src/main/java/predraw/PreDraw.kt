@file:JvmName("PreDraw")

package predraw

import android.view.View
import android.view.ViewTreeObserver

/** Runs [action] once, just before [view] is next drawn (after its layout), then lets the draw go on. */
fun runBeforeDraw(view: View, action: Runnable) {
    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (view.viewTreeObserver.isAlive) {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            action.run()
            return true
        }
    })
}
