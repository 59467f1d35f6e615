package app.platform

import android.view.Choreographer

/** Runs its action on the next frame, with the frame's time. */
class FrameTicker(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        onFrame(frameTimeNanos)
    }
}
