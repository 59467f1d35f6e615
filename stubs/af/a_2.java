// Stand-in for Stripe CardScan's AggregateResultListener (shrunk to af.a_2): told a scan's settled result.
package af;

import kotlin.coroutines.Continuation;

public interface a_2 {
    /** Suspending: takes the scan's final result; returns Unit or COROUTINE_SUSPENDED. */
    Object a(Object result, Continuation completion);
}
