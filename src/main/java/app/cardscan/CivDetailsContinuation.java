/*
 * Holds the suspended state of CardImageVerificationActivity.getCivDetails. On resumption,
 * invokeSuspend stores the incoming result, flags label and calls getCivDetails again with this
 * same object as its continuation.
 */
package app.cardscan;

import com.stripe.android.stripecardscan.cardimageverification.CardImageVerificationActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CivDetailsContinuation extends ContinuationImpl {
    public CardImageVerificationActivity activity;
    public Object result;
    public int label;

    public final CardImageVerificationActivity owner;

    public CivDetailsContinuation(CardImageVerificationActivity owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.getCivDetails(this);
    }
}
