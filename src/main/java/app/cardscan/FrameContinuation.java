/*
 * Continuation for the emit method of an s_2 owner. On resumption it saves the result, sets the
 * sign bit of label and calls owner.emit again with null and itself.
 */
package app.cardscan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import Xe.s_2;

public final class FrameContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final s_2 owner;

    public FrameContinuation(s_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
