package app.channels

import kotlinx.coroutines.channels.Channel

/** A conflated channel of wake-up signals: offer never blocks, and signals not yet taken merge into one. */
class SignalChannel {
    @JvmField
    val channel = Channel<Unit>(Channel.CONFLATED)

    /** Sends the signal; true when it was taken into the channel. */
    fun offer(signal: Unit): Boolean = channel.trySend(signal).isSuccess

    suspend fun receive() = channel.receive()
}
