// Stand-in for Stripe CardScan's cancellation reason "Closed" (com.stripe.android.stripecardscan.scanui
// CancellationReason.Closed, shrunk to a_2): the one instance is a.
package com.stripe.android.stripecardscan.scanui;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    @Override
    public String toString() {
        return "Closed";
    }
}
