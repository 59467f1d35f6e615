/*
 * release() unlocks the wrapped ReentrantLock on its first call only; later calls do nothing.
 */
package app.sync

import java.util.concurrent.locks.ReentrantLock

/** A held lock, released once. */
class LockHandle(@JvmField val lock: ReentrantLock) {
    private var released = false

    fun release() {
        if (!released) {
            released = true
            lock.unlock()
        }
    }
}
