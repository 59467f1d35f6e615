package results;

/** The signal that carries no value: something happened (a result came, a refresh is asked for). */
public enum ResultCallback {
    INSTANCE
}
