// Stand-in for the collector Stripe CardScan's imageStream.map { ... } builds (shrunk to Xe.s_2): each camera
// image goes downstream as an analyzer.Frame with the view-finder rect. mode 0 is the card-scan flow, 1 the
// card-image-verification flow; both frame images the same way. Its coroutine frame is
// app.cardscan.FrameContinuation.
package Xe;

import analyzer.Frame;
import android.graphics.Bitmap;
import android.graphics.Rect;
import app.cardscan.FrameContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class s_2 implements FlowCollector {
    public final FlowCollector downstream;
    public final Rect cropRect;
    public final int mode;

    public s_2(FlowCollector downstream, Rect cropRect, int mode) {
        this.downstream = downstream;
        this.cropRect = cropRect;
        this.mode = mode;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        FrameContinuation frame;
        if (completion instanceof FrameContinuation && (((FrameContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FrameContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FrameContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 1;
                if (downstream.emit(new Frame((Bitmap) value, cropRect), frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
