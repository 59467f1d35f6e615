package app.network

/** The device's network as work constraints see it. */
data class NetworkState(
    @JvmField val connected: Boolean,
    @JvmField val validated: Boolean,
    @JvmField val metered: Boolean,
    @JvmField val notRoaming: Boolean
)
