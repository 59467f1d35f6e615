package model;

import protocol.Message;

/** Message 200: a fare of the given kind. */
public final class FareEvent extends Message {
    public FareType type;
    public Amount value;

    @Override
    public int getId() {
        return 200;
    }
}
