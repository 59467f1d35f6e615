/*
 * Interface that extends t_2 from the scan UI package and declares nothing of its own.
 */
package app.cardscan;

public interface ScanUiHost extends com.stripe.android.stripecardscan.scanui.t_2 {
}
