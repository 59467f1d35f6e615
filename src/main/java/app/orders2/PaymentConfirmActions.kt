package app.orders2

import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a request of the payment confirmation ends, either way. Kind 0: the total's
 * confirmation (progress off). Kind 1: a payment (no payment in progress, progress off).
 */
class PaymentConfirmActions(@JvmField val screen: PaymentConfirmPresenter, @JvmField val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> screen.showProgress(false)
            1 -> {
                screen.paymentInProgress = false
                screen.showProgress(false)
            }
            else -> throw IllegalStateException("No payment confirmation action of kind $kind")
        }
    }
}

/** Kind 20: the payment request ended, so the cache no longer holds it. */
class RequestCacheActions(@JvmField val cache: PayRequestCache, @JvmField val kind: Int) : Action {
    override fun run() {
        when (kind) {
            20 -> cache.clear()
            else -> throw IllegalStateException("No request cache action of kind $kind")
        }
    }
}

/** Actions that do nothing on purpose. Kind 3: a request's completion the screen learns of elsewhere (order changes). */
class NoOpActions(@JvmField val kind: Int) : Action {
    override fun run() {
    }
}

/** Kind 10: logs the error of a request the screen doesn't otherwise handle. */
class LoggingConsumer(@JvmField val logger: app.logging.Logger, @JvmField val kind: Int) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        logger.error("Request failed", error)
    }
}
