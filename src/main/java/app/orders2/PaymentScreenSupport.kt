package app.orders2

import screen.Screen

/** The app's shared payment repository, as payment screens reach it. */
fun Screen.orderRepository(): OrderRepository = OrderRepository.shared

/** The texts of payment screens, in the app's language. */
val Screen.strings: PaymentLocalization
    get() = PaymentLocalization(appContext.context)

/**
 * Records a user action of the screen in the app's event tracker and the log: started tells
 * whether the action begins (true) or ends.
 */
fun Screen.trackAction(started: Boolean, action: String) {
    logger.info("${javaClass.simpleName}: $action ${if (started) "started" else "ended"}")
    val tracker = appContext.eventTrackerBinding.get() as? app.tracking.EventTracker ?: return
    val params = android.os.Bundle()
    params.putString("screen", javaClass.simpleName)
    params.putString("action", action)
    params.putBoolean("started", started)
    tracker.tracker.logEvent("user_action", params)
}
