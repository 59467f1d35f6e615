package model;

import java.util.ArrayList;

/** The driver's orders as the driver's state lists them (OrderEntry), null when none were sent. */
public final class OrderDetails {
    public final ArrayList<Object> entries;

    public OrderDetails(ArrayList<Object> entries) {
        this.entries = entries;
    }
}
