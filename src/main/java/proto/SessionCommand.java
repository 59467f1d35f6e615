package proto;

import model.Money;

import protocol.Message;

/** Closes the driver's profile or session on the server, by profileId or sessionId. */
public final class SessionCommand extends Message {
    public Money profileId;
    public Money sessionId;

    @Override
    public int getId() {
        return 130;
    }
}
