package api;

import java.util.List;

/**
 * One stored page of the balance history: its generation and entries (TimingEntry). Kept in local
 * storage as a message (DriverSessionPresenter.readLocalMessage) under the id it was stored with.
 */
public class TransactionsPage extends protocol.Message implements java.io.Serializable {
    public Long generation;
    public List items;
    public int id;

    @Override
    public int getId() {
        return id;
    }
}
