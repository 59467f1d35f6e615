/*
 * Picks its handling by kind: kind 0 logs the item as an offer-acceptance error, and any other
 * kind passes it as an Offer to BubbleManager.handleOffer.
 */
package driver.bubble

import orders.Offer
import io.reactivex.rxjava3.functions.Consumer

class BubbleErrorConsumer(val manager: BubbleManager, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
when (kind) {

        0 -> {
    val error = t as Throwable
    manager.logger.error("Error occurred while accepting offer in bubble.", error)
}

        else -> {
    val offer = t as Offer
    BubbleManager.handleOffer(manager, offer)
}

}
    }
}
