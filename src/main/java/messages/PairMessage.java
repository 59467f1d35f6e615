package messages;

import protocol.Message;

/** Message 31: two texts sent together. */
public final class PairMessage extends Message {
    public Object first;
    public Object second;

    @Override
    public int getId() {
        return 31;
    }
}
