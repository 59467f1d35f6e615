package security.devicecheck

import rootcheck.RootStatus
import storage.KeyValueStore
import storage.StoreWriter

/**
 * Stores the result of a finished check; mode 0 is the emulator check, any other mode the root
 * check. A check that timed out never gets here: its fallback has stored UNKNOWN.
 */
class StoreResultAction(@JvmField val store: KeyValueStore, @JvmField val mode: Int) : functions.ValueConsumer {
    override fun accept(o: Any?) {
        val detected = o as Boolean
        when (mode) {
            0 -> StoreWriter.put(store, "IS_EMULATOR_KEY", if (detected) EmulatorStatus.EMULATOR else EmulatorStatus.NOT_EMULATOR)
            else -> StoreWriter.put(store, "IS_ROOTED_KEY", if (detected) RootStatus.ROOTED else RootStatus.NOT_ROOTED)
        }
    }
}
