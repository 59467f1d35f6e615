package clients;

import storage.OrderRepository;

/** The clients the session reads from: for now the local database. */
public final class ClientContainer {
    public final Database database;

    public ClientContainer(Database database) {
        this.database = database;
    }

    /** The local database's stores. */
    public static final class Database {
        public final OrderRepository orders;

        public Database(OrderRepository orders) {
            this.orders = orders;
        }
    }
}
