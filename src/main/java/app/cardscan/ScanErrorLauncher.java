/*
 * Coroutine body that reports a failure to a CardImageVerificationActivity. It takes the Throwable
 * stored in the failure's b field, passes it to scanFailure, and completes with Unit without ever
 * suspending. create copies the lambda for a new completion, and invoke builds that copy and runs
 * it at once.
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

public final class ScanErrorLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardImageVerificationActivity activity;
    public final gf.b_2 failure;

    public ScanErrorLauncher(CardImageVerificationActivity activity, gf.b_2 failure, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.failure = failure;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ScanErrorLauncher(this.activity, this.failure, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ScanErrorLauncher)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failed Result, so scanFailure is reached
        // only on a normal start.
        ResultKt.throwOnFailure(data);
        Throwable err = this.failure.b;
        this.activity.scanFailure(err);
        return Unit.INSTANCE;
    }
}
