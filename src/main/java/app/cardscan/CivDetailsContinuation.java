package app.cardscan;

import com.stripe.android.stripecardscan.cardimageverification.CardImageVerificationActivity;

import Gg.e_2;
import Ig.c_2;

public final class CivDetailsContinuation extends c_2 {
    public CardImageVerificationActivity activity;
    public Object result;
    public int label;

    public final CardImageVerificationActivity owner;

    public CivDetailsContinuation(CardImageVerificationActivity owner, e_2 completion) {
        super(completion);
        this.owner = owner;
    }
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells getCivDetails it is being resumed with result rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.getCivDetails(this);
    }
}
