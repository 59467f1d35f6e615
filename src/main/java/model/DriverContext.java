package model;

import java.util.ArrayList;

/** What the driver's side of an order keeps: its payments (proto.PaymentRecord), null before the first. */
public final class DriverContext {
    public ArrayList<Object> payments;
}
