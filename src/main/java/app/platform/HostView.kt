package app.platform

import android.view.View
import android.view.ViewGroup

/** A View that hosts another (the composed content) while it is attached. */
class HostView(@JvmField val container: ViewGroup, @JvmField val content: View) {
    fun attach() {
        if (content.parent == null) container.addView(content)
    }

    fun detach() {
        container.removeView(content)
    }
}
