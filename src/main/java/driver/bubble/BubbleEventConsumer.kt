package driver.bubble

import orders.Offer

/**
 * Kind 0 opens the app and ignores the event. Otherwise the event must be an Offer.
 */
class BubbleEventConsumer(val manager: BubbleManager, val kind: Int) : bg.f_2<Any> {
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
