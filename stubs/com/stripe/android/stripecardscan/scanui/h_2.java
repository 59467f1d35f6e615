// Stand-in for a Stripe CardScan scan-UI action without arguments (shrunk to h_2): invoke runs it.
package com.stripe.android.stripecardscan.scanui;

public final class h_2 {
    public final Runnable action;

    public h_2(Runnable action) {
        this.action = action;
    }

    public void invoke() {
        action.run();
    }
}
