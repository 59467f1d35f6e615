/*
 * Coroutine body that ends a card image verification with a failure built from a result value. It
 * reads c through result.b (cast to d0_2) and that object's a field, wraps it in an l_2, and
 * passes that to scanFailure. It then returns Unit without suspending.
 */
package app.cardscan;

import com.stripe.android.stripecardscan.cardimageverification.CardImageVerificationActivity;

import app.stats.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import C.l_2;

public final class ScanFailureLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardImageVerificationActivity activity;
    public final gf.a_2 result;

    public ScanFailureLauncher(CardImageVerificationActivity activity, gf.a_2 result, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.result = result;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ScanFailureLauncher(this.activity, this.result, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        // Both casts are unchecked: a first argument that is not a CoroutineScope, or a second
        // that is not a Continuation, throws ClassCastException.
        return ((ScanFailureLauncher)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(data);
        l_2 description = new l_2(((d0_2) this.result.b).a.c);
        this.activity.scanFailure(description);
        return Unit.INSTANCE;
    }
}
