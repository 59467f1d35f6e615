package driver.bubble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import orders.Offer;
import overlay.BubbleController;

/**
 * The bubble's handlers on its BubbleManager, by kind: 0 brings the app forward; 1 (accept) brings
 * it forward too, so that the offer screen sends the answer; 2 (decline) dismisses the shown offer
 * and takes its badge off the bubble.
 */
public final class BubbleFunction implements Function0<Unit> {
    public final BubbleManager manager;
    public final int kind;

    public BubbleFunction(BubbleManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
            case 1:
                manager.launchDriverApp();
                break;
            default: {
                Offer offer = manager.getCurrentOffer();
                BubbleController controller = manager.getBubbleController();
                if (offer != null) {
                    offer.cancel();
                    if (controller != null) {
                        controller.update(offer);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
