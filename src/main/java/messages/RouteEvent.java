/*
 * Wraps a single RouteInfo in a protocol Message subclass.
 */
package messages;

import protocol.Message;

/** Message 173: the driver's route. */
public final class RouteEvent extends Message {
    /**
     * Stays null until a caller sets it.
     */
    public RouteInfo route;

    @Override
    public int getId() {
        return 173;
    }
}
