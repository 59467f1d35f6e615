// Stand-in for Stripe CardScan's CardScanActivity (com.stripe.android:stripecardscan): the real screen
// runs its own camera and ML models, which this build cannot have. It keeps what the app calls: b0, the
// listener told how the scan ended; cancelFlow, which stops the scan flow; closeScanner, which closes it.
package com.stripe.android.stripecardscan.cardscan;

import android.app.Activity;

public class CardScanActivity extends Activity {
    /** Told how the scan ended (the result listener). */
    public final ResultListener b0 = new ResultListener();
    /** Whether the scan flow still runs. */
    public boolean flowRunning = true;

    /** Stops the scan flow. */
    public void cancelFlow() {
        flowRunning = false;
    }

    /** Closes the scanner's screen. */
    public void closeScanner() {
        finish();
    }

    /** The scan's result listener: i(reason) reports that the user canceled, with the reason. */
    public static final class ResultListener {
        public Object canceledReason;

        public void i(Object reason) {
            canceledReason = reason;
        }
    }
}
