/*
 * Scan state with canAnimateExit false, exposed as the shared INSTANCE constant.
 */
package app.cardscan;

public final class ScanStateIdle extends ScanState {
    public static final ScanStateIdle INSTANCE = new ScanStateIdle(false);

    public ScanStateIdle(boolean canAnimateExit) {
        super(canAnimateExit);
    }
}
