/*
 * Exposes the coroutine suspension marker as a static constant for direct comparison.
 */
package app.lazy;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineIntrinsics {
   public static final CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
}
