package model;

import protocol.Message;

/** Message 1185: a named counter's new value. */
public final class CounterEvent extends Message {
    public String name;
    public Long value;

    @Override
    public int getId() {
        return 1185;
    }
}
