/*
 * Scan state with canAnimateExit false; ScanStateLauncher switches the activity to its INSTANCE.
 */
package app.cardscan;

public final class ScanStateError extends ScanState {
    public static final ScanStateError INSTANCE = new ScanStateError(false);

    public ScanStateError(boolean canAnimateExit) {
        super(canAnimateExit);
    }
}
