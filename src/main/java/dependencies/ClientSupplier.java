package dependencies;

/** Hands the session its ClientContainer when asked. */
public interface ClientSupplier {
    Object get();
}
