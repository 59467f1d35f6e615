package app.cardscan;

import com.stripe.android.stripecardscan.cardimageverification.CardImageVerificationActivity;

import app.stats.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Gg.e_2;
import Hg.a_2;
import Ig.i_2;
import Yg.F_2;
import x2.q_2;
import C.l_2;

/**
 * Coroutine body that reports a failed scan result to the activity and returns Unit without
 * suspending.
 */
public final class ScanFailureLauncher extends i_2 implements Function2 {
    public final CardImageVerificationActivity activity;
    public final gf.a_2 result;

    public ScanFailureLauncher(CardImageVerificationActivity activity, gf.a_2 result, e_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.result = result;
    }

    public final e_2 create(Object value, e_2 completion) {
        return new ScanFailureLauncher(this.activity, this.result, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance, so the same launcher can be run more than once.
        return ((ScanFailureLauncher)this.create((F_2) scope, (e_2) completion)).invokeSuspend(Unit.a);
    }

    public final Object invokeSuspend(Object data) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;

        q_2.y(data);
        // result.b must be a d0_2. A null anywhere along this chain throws before scanFailure is
        // reached.
        l_2 description = new l_2(((d0_2) this.result.b).a.c);
        this.activity.scanFailure(description);
        return Unit.a;
    }
}
