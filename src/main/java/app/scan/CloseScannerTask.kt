package app.scan

import app.coroutines.Coroutines
import com.stripe.android.stripecardscan.cardscan.CardScanActivity

/**
 * Stops the card scanner's flow before the screen closes (the camera and the analysers let go).
 * The continuation it was made with is not used: it runs to its end under runBlockingTask.
 */
class CloseScannerTask(@JvmField val activity: CardScanActivity, @JvmField val continuation: Any?) : Coroutines.BlockingTask {
    override suspend fun run() {
        activity.cancelFlow()
    }
}
