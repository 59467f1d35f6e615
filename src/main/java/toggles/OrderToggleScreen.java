package toggles;

import app.tuple.Pair2;
import subjects.EventRelay;

/**
 * A screen listing orders with on/off switches: each switch change is sent on toggleEvents as a
 * Pair2 of the row's order id and the new state.
 */
public class OrderToggleScreen {
    public final EventRelay<Pair2> toggleEvents = new EventRelay<>();
}
