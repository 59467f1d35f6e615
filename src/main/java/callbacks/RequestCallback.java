package callbacks;

import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 20: marks the socket the flag belongs to as closed, so that disposing it later does nothing. */
public final class RequestCallback implements Runnable {
    public final AtomicBoolean flag;
    public final int kind;

    public RequestCallback(AtomicBoolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                flag.set(true);
                return;
            default:
                throw new IllegalStateException("No request callback of kind " + kind);
        }
    }
}
