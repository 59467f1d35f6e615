/*
 * Picks its handling by kind: kind 0 ignores the item and opens the driver app, and other kinds
 * pass it as an Offer to BubbleManager.handleOffer.
 */
package driver.bubble

import orders.Offer
import io.reactivex.rxjava3.functions.Consumer

class BubbleEventConsumer(val manager: BubbleManager, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
when (kind) {

        0 -> {
    manager.launchDriverApp()
 }

        else -> {
    val offer = t as Offer
    BubbleManager.handleOffer(manager, offer)
}

}
    }
}
