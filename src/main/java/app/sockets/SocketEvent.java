package app.sockets;

import strings.Strings;

/**
 * A page a screen's router shows over the screen until it goes back. Kind 1 is the "please wait"
 * progress of a screen waiting for the server (app.screen2.HomeController on SHOW_PROGRESS).
 */
public final class SocketEvent {
    public final Strings strings;
    public final int kind;

    public SocketEvent(Strings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    /** The text the page shows. */
    public String message() {
        switch (kind) {
            case 1:
                return strings.pleaseWait();
            default:
                throw new IllegalStateException("No page of kind " + kind);
        }
    }
}
