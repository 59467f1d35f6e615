// Stand-in for Stripe's NetworkResult.Exception (com.stripe.android.stripecardscan.framework.api, shrunk to
// gf.b_2): the request failed before an answer came.
package gf;

public final class b_2 {
    public final Throwable b;

    public b_2(Throwable exception) {
        this.b = exception;
    }
}
