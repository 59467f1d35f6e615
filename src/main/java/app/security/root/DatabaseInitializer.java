package app.security.root;

/**
 * The open helper's delegate of a Room database (WorkManager's WorkDatabase_Impl): the database and
 * the schema version it creates or migrates to.
 */
public final class DatabaseInitializer {
    public final Object database;
    public final int version;

    public DatabaseInitializer(Object database, int version) {
        this.database = database;
        this.version = version;
    }
}
