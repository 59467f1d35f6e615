// Stand-in for Stripe CardScan's StripeServerErrorResponse (framework.api.dto, shrunk to app.stats.d0_2): the
// error body of a failed Stripe API call.
package app.stats;

public final class d0_2 {
    public final ServerError a;

    public d0_2(ServerError error) {
        this.a = error;
    }

    /** Stripe's StripeServerError; c is its message. */
    public static final class ServerError {
        public final String c;

        public ServerError(String message) {
            this.c = message;
        }
    }
}
