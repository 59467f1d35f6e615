// Stand-in for a Stripe CardScan scan-UI interface (com.stripe.android.stripecardscan.scanui, shrunk to t_2):
// the library's scan UI needs its own resources and camera, so only the type is kept.
package com.stripe.android.stripecardscan.scanui;

public interface t_2 {
}
