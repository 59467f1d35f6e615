// Stand-in for Stripe's NetworkResult.Error (com.stripe.android.stripecardscan.framework.api, shrunk to gf.a_2):
// the request reached the Stripe API, which answered with an error body.
package gf;

public final class a_2 {
    /** The error body the API answered with (an app.stats.d0_2). */
    public final Object b;

    public a_2(Object error) {
        this.b = error;
    }
}
