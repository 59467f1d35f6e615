package security.devicecheck

/** What the emulator check found, kept under IS_EMULATOR_KEY. */
enum class EmulatorStatus {
    EMULATOR,
    NOT_EMULATOR,

    /** The check did not finish in time. */
    UNKNOWN
}
