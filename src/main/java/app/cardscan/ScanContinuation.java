/*
 * Continuation for owner.g on a p_2. Resuming stores the result, sets the sign bit of label and
 * calls g again with null and itself as the continuation.
 */
package app.cardscan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import Xe.p_2;

public final class ScanContinuation extends ContinuationImpl {
    public p_2 source;
    public af.a_2 listener;
    public Object result;
    public int label;

    public final p_2 owner;

    public ScanContinuation(p_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.g(null, this);
    }
}
