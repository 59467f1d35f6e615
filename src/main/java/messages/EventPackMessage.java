package messages;

import protocol.Message;

/** Message 145: one event pack by id; a null payload means the pack is gone. */
public final class EventPackMessage extends Message {
    public String id;
    public Object payload;

    @Override
    public int getId() {
        return 145;
    }
}
