package protocol;

import java.util.ArrayList;

/**
 * From the server: the driver's orders, one app.protocol.PayloadInfo each, in the server's order;
 * null when the server sent no list. The id is this build's number for the message; the first
 * commit names none.
 */
public final class OrderListMessage extends Message {
    public ArrayList orders;

    @Override
    public int getId() {
        return 612;
    }
}
