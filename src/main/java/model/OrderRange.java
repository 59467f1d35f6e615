package model;

import java.util.ArrayList;

/** The ids of the orders the driver is working on, null when none were sent. */
public final class OrderRange {
    public final ArrayList<Object> ids;

    public OrderRange(ArrayList<Object> ids) {
        this.ids = ids;
    }
}
