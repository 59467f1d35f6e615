/*
 * Coroutine body that moves a CardImageVerificationActivity into the error scan state. It calls
 * changeScanState with ScanStateError.INSTANCE and returns Unit in one step without suspending.
 * create makes a copy bound to a new completion, and invoke casts its two arguments, creates that
 * copy and runs invokeSuspend with Unit.
 */
package app.cardscan;

import com.stripe.android.stripecardscan.cardimageverification.CardImageVerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ScanStateLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardImageVerificationActivity activity;

    public ScanStateLauncher(CardImageVerificationActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ScanStateLauncher(this.activity, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ScanStateLauncher)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed Result on resumption is rethrown here, before the state changes.
        ResultKt.throwOnFailure(data);
        this.activity.changeScanState(ScanStateError.INSTANCE);
        return Unit.INSTANCE;
    }
}
