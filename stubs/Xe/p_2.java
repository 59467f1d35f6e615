// Stand-in for Stripe CardScan's result hand-over (shrunk to Xe.p_2): g passes a scan's settled result to its
// AggregateResultListener (af.a_2) once; its coroutine frame is app.cardscan.ScanContinuation.
package Xe;

import app.cardscan.ScanContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class p_2 {
    public final af.a_2 listener;
    /** Set once the listener has taken the result. */
    public boolean delivered;

    public p_2(af.a_2 listener) {
        this.listener = listener;
    }

    public final Object g(Object result, ContinuationImpl completion) {
        ScanContinuation frame;
        if (completion instanceof ScanContinuation && (((ScanContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ScanContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ScanContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.source = this;
                frame.listener = this.listener;
                frame.label = 1;
                if (frame.listener.a(result, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.source.delivered = true;
        return Unit.INSTANCE;
    }
}
