package api;

import java.util.List;

/** One stored page of the balance history: its generation and entries (TimingEntry). */
public final class TransactionsPage implements java.io.Serializable {
    public Long generation;
    public List items;
}
