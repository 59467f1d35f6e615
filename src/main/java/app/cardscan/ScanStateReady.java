/*
 * The only scan state here built with canAnimateExit true, exposed as INSTANCE.
 */
package app.cardscan;

public final class ScanStateReady extends ScanState {
    public static final ScanStateReady INSTANCE = new ScanStateReady(true);

    public ScanStateReady(boolean canAnimateExit) {
        super(canAnimateExit);
    }
}
