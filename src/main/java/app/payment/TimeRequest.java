package app.payment;

import protocol.Message;

/**
 * Asks the server for its time, carrying the device's wall-clock time (epoch milliseconds) when
 * sent; the answer lets the session compute the clock offset (time sync screen).
 */
public final class TimeRequest extends Message {
    public static final int ID = 155;

    public final Long clientTime;

    public TimeRequest(Long clientTime) {
        this.clientTime = clientTime;
    }

    @Override
    public int getId() {
        return ID;
    }
}
