package messages;

import protocol.Message;

/**
 * Message 267 from the server: a request of the driver to the service (a payout ...) that is open,
 * or, done, that is over: its id and type. The server sends the open ones when the session starts.
 */
public final class DriverRequestEvent extends Message {
    public String requestId;
    public entities.RequestType type;
    public boolean done;

    @Override
    public int getId() {
        return 267;
    }
}
