package model;

import java.util.ArrayList;

import protocol.Message;

/** Message 614: the terms of cancelling an order: the fee (null when free) and the reasons offered. */
public final class ProfileConfig extends Message {
    public Amount amount;
    public ArrayList<CancelReason> reasons;

    @Override
    public int getId() {
        return 614;
    }
}
