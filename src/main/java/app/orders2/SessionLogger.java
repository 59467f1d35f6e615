package app.orders2;

/**
 * A use case of a screen around one store or service of the session, which it hands on as delegate
 * (also read as repository). Screens nest them (SendMoneyScreen: kinds 13 around 5 around 4, the
 * transfer service); the kind names the use case: 4 transfer, 5 transfer logging, 13 transfer
 * screen, 20 account (card top-up), 21 card / mobile wallet, 22 wallet / Pix.
 */
public final class SessionLogger {
    public final Object delegate;
    public final Object repository;
    public final int kind;

    public SessionLogger(Object delegate, int kind) {
        this.delegate = delegate;
        this.repository = delegate;
        this.kind = kind;
    }

    /** The innermost store or service, under every nested use case. */
    public Object target() {
        Object current = delegate;
        while (current instanceof SessionLogger) {
            current = ((SessionLogger) current).delegate;
        }
        return current;
    }
}
