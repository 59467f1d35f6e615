package app.platform

import java.util.concurrent.atomic.AtomicBoolean

/** Whether a frame has been asked for and not yet handled. */
object FrameSignal {
    @JvmField
    val pending = AtomicBoolean(false)
}
