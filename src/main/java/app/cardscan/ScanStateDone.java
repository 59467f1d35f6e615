/*
 * Scan state with canAnimateExit false, exposed as the shared INSTANCE constant.
 */
package app.cardscan;

public final class ScanStateDone extends ScanState {
    public static final ScanStateDone INSTANCE = new ScanStateDone(false);

    public ScanStateDone(boolean canAnimateExit) {
        super(canAnimateExit);
    }
}
