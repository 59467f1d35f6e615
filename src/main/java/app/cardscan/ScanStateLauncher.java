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
 * Coroutine body that moves the activity to the shared error state and returns Unit without
 * suspending.
 */
public final class ScanStateLauncher extends i_2 implements Function2 {
    public final CardImageVerificationActivity activity;

    public ScanStateLauncher(CardImageVerificationActivity activity, e_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final e_2 create(Object value, e_2 completion) {
        return new ScanStateLauncher(this.activity, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance per call and runs it with Unit as its input.
        return ((ScanStateLauncher)this.create((F_2) scope, (e_2) completion)).invokeSuspend(Unit.a);
    }

    public final Object invokeSuspend(Object data) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;

        q_2.y(data);
        this.activity.changeScanState(ScanStateError.INSTANCE);
        return Unit.a;
    }
}
