package app.cardscan;

import com.stripe.android.stripecardscan.cardimageverification.CardImageVerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Gg.e_2;
import Hg.a_2;
import Ig.i_2;
import Yg.F_2;
import x2.q_2;

/**
 * Coroutine body that hands the failure's Throwable to scanFailure and returns Unit without
 * suspending.
 */
public final class ScanErrorLauncher extends i_2 implements Function2 {
    public final CardImageVerificationActivity activity;
    public final gf.b_2 failure;

    public ScanErrorLauncher(CardImageVerificationActivity activity, gf.b_2 failure, e_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.failure = failure;
    }

    public final e_2 create(Object value, e_2 completion) {
        return new ScanErrorLauncher(this.activity, this.failure, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance; the scope argument must be castable to F_2.
        return ((ScanErrorLauncher)this.create((F_2) scope, (e_2) completion)).invokeSuspend(Unit.a);
    }

    public final Object invokeSuspend(Object data) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;

        q_2.y(data);
        // failure.b is passed on unchanged, including when it is null.
        Throwable err = this.failure.b;
        this.activity.scanFailure(err);
        return Unit.a;
    }
}
