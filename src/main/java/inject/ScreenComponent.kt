package inject

import app.orders2.PaymentController

/**
 * What a payment screen takes from the dependency graph: the app's component (appComponent, an
 * app.di2.AppComponent, for its dialog launcher) and the payment controller all payment screens share.
 */
class ScreenComponent(@JvmField val appComponent: Any) {
    fun paymentController(): PaymentController = PaymentController.shared
}
