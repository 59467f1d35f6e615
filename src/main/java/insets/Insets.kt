@file:JvmName("Insets")

package insets

import android.app.Activity
import android.view.View
import android.view.WindowInsets
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Makes the layout [layoutId] the activity's content. */
fun Activity.setContentLayout(layoutId: Int) {
    setContentView(layoutId)
}

/** Hands [callback] the top system-bar inset (an Int, in pixels) each time the window's insets are applied. */
fun Activity.onTopInset(callback: (Any) -> Unit) {
    dispatcher(this).top.add(callback)
}

/** Hands [callback] the bottom system-bar inset (an Int, in pixels) each time the window's insets are applied. */
fun Activity.onBottomInset(callback: (Any) -> Unit) {
    dispatcher(this).bottom.add(callback)
}

/** The one insets listener of an activity's window, shared by its top and bottom callbacks. */
private class InsetDispatcher(decor: View) : View.OnApplyWindowInsetsListener {
    val top = ArrayList<(Any) -> Unit>()
    val bottom = ArrayList<(Any) -> Unit>()

    init {
        decor.setOnApplyWindowInsetsListener(this)
        decor.requestApplyInsets()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = insets.getInsets(WindowInsets.Type.systemBars())
        top.toList().forEach { it(bars.top) }
        bottom.toList().forEach { it(bars.bottom) }
        return view.onApplyWindowInsets(insets)
    }
}

private val dispatchers = WeakHashMap<Activity, WeakReference<InsetDispatcher>>()

private fun dispatcher(activity: Activity): InsetDispatcher =
    dispatchers[activity]?.get()
        ?: InsetDispatcher(activity.window.decorView).also { dispatchers[activity] = WeakReference(it) }
