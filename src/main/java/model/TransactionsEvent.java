package model;

import java.util.List;

import protocol.Message;

/** Message 265: the latest transactions of the driver's wallet, or null for none. */
public final class TransactionsEvent extends Message {
    public List transactions;

    @Override
    public int getId() {
        return 265;
    }
}
