/*
 * Callback that ignores its cause and always calls e(null) on mutex; kind 0 does only that, and
 * every other kind first runs the step below.
 */
package app.sync

import kotlin.jvm.internal.Lambda

class CancellationHandler(
    @JvmField val mutex: hh.d_2,
    @JvmField val cont: hh.c_2,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> mutex.e(null)
            else -> {
                // Clears the stored owner before releasing the lock.
                hh.d_2.g.set(mutex, null)
                mutex.e(null)
            }
        }
    }
}
