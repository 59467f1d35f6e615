// Stand-in for the Facebook SDK's Validate (com.facebook.internal, renamed validation.Checks): argument checks.
package validation;

import sdk.Request;
import sdk.RequestBatch;

public final class Checks {
    private Checks() {
    }

    /** A batch must hold at least one request and no null one. */
    public static void requireValid(RequestBatch batch) {
        if (batch.requests.isEmpty()) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty");
        }
        for (Request request : batch.requests) {
            if (request == null) {
                throw new NullPointerException("Container 'requests' cannot contain null values");
            }
        }
    }
}
