/*
 * Runs as the doOnSubscribe action of an empty fallback Maybe. Mode 0 logs an analytics event and
 * writes EmulatorStatus.UNKNOWN under IS_EMULATOR_KEY; any other mode writes RootStatus.UNKNOWN
 * under IS_ROOTED_KEY. Both modes then log a warning built from a new Throwable, which carries the
 * current stack trace.
 */
package security.devicecheck

import analytics.Analytics
import rootcheck.RootCheck
import rootcheck.RootStatus
import storage.KeyValueStore
import storage.StoreWriter

/** Marks the check as unknown when it did not finish in time; mode 0 is the emulator check. */
class TimeoutFallbackConsumer(@JvmField val store: KeyValueStore, @JvmField val mode: Int) : functions.ValueConsumer {
    /**
     * The received value is ignored; only mode decides what is written.
     */
    override fun accept(o: Any?) {
        val store = this.store
        when (mode) {
            0 -> {
                Analytics.logEvent("DEV_Emulator_Detection_Timeout_Skipped")
                StoreWriter.put(store, "IS_EMULATOR_KEY", EmulatorStatus.UNKNOWN)
                DetectionSchedulers.logger.warn(Throwable("Can't check if device is emulator, took more than 1000 ms to check, skipping..."))
            }
            else -> {
                StoreWriter.put(store, "IS_ROOTED_KEY", RootStatus.UNKNOWN)
                RootCheck.logger.warn(Throwable("Can't check if device is rooted, took more than 1000 ms to check, skipping..."))
            }
        }
    }
}
