package model;

import protocol.Message;

/** Message 963: the server's clock, for the time-sync check. */
public final class TimingInfo extends Message {
    public Long serverTime;

    @Override
    public int getId() {
        return 963;
    }
}
