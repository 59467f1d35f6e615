package app.runtime

import android.view.Choreographer

/** The main thread's frame clock. */
object FrameClock {
    @JvmStatic
    val choreographer: Choreographer by lazy { Choreographer.getInstance() }
}
