/*
 * Wraps an upstream Flow so that collecting it collects the upstream through an s_2 built from the
 * downstream collector, the crop Rect and the mode. Only a mode of 0 yields an s_2 built with 0,
 * and every other mode yields one built with 1.
 */
package app.cardscan;

import android.graphics.Rect;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Xe.s_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FrameFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final Rect cropRect;

    public FrameFlow(Flow upstream, Rect cropRect, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.cropRect = cropRect;
    }

    // Collects the upstream through a collector bound to the crop rect; a suspended result is passed on as is.
    public final Object collect(FlowCollector collector, Continuation completion) {
        switch(this.mode) {
            case 0:
                s_2 combiner = new s_2(collector, this.cropRect, 0);
                Object res = this.upstream.collect(combiner, completion);
                // Any value other than COROUTINE_SUSPENDED means the upstream finished without
                // suspending, so it is replaced with Unit, the normal return of a completed
                // collect.
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    res = Unit.INSTANCE;
                }
                return res;
            default:
                s_2 combiner2 = new s_2(collector, this.cropRect, 1);
                Object res2 = this.upstream.collect(combiner2, completion);
                if (res2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    res2 = Unit.INSTANCE;
                }
                return res2;
        }
    }
}
