/*
 * Common base of the scan states, forwarding only the canAnimateExit flag to e_2.
 */
package app.cardscan;

import Ne.e_2;

public abstract class ScanState extends e_2 {
    public ScanState(boolean canAnimateExit) {
        super(canAnimateExit);
    }
}
