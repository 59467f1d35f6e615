package app.lazy;

import app.coroutines.CoroutineState;

/**
 * One static alias for the suspended marker, compared by identity.
 */
public abstract class CoroutineIntrinsics {
   public static final CoroutineState suspendedMarker = CoroutineState.COROUTINE_SUSPENDED;
}
