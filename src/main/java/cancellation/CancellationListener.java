package cancellation;

import java.util.ArrayList;

import model.Amount;

/** What the screen of an order is told while the driver cancels it. */
public interface CancellationListener {
    /** The cancellation could not be sent or its terms could not be loaded. */
    void onCancellationError();

    /** The driver picked the custom reason: the screen asks for the text. */
    void onCustomReason();

    /** The driver cancelled too many orders to cancel this one. */
    void onManyCancellations();

    /** Cancelling costs this fee: the screen asks the driver to confirm it. */
    void onCancellationFee(Amount fee);

    /** The order is cancelled. */
    void onCancelled();

    /** The reasons the driver may pick from. */
    void onReasonChoice(ArrayList<?> reasons);

    /** A request of the cancellation started (true) or ended (false). */
    void onWorkingChanged(boolean working);
}
