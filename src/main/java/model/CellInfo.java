package model;

import protocol.Message;

/** Message 961: the map cell the driver is in. */
public final class CellInfo extends Message {
    public String cellId;
    public Integer demand;

    @Override
    public int getId() {
        return 961;
    }
}
