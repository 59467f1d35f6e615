// Stand-in for Stripe CardScan's CardImageVerificationActivity (com.stripe.android:stripecardscan): the real
// screen runs its own camera, ML models, layouts and Stripe API calls, none of which this build can have. It
// keeps the members the app's card-scan pieces (app.cardscan) call: the scan state, the verification details,
// completion and failure. The details come in the launching intent (the real screen fetches them from Stripe).
package com.stripe.android.stripecardscan.cardimageverification;

import Ne.e_2;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.cardscan.CompleteContinuation;
import app.cardscan.ScanErrorLauncher;
import app.cardscan.ScanStateDone;
import app.cardscan.ScanStateIdle;
import app.cardscan.ScanStateLauncher;
import app.cardscan.ScanStateReady;
import java.io.Serializable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;

public class CardImageVerificationActivity extends Activity {
    private static final String EXTRA_CIV_DETAILS = "civ_details";
    private static final String EXTRA_FAILURE = "failure";

    private CoroutineDispatcher mainDispatcher;
    private CoroutineScope scope;
    public e_2 scanState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainDispatcher = ExecutorsKt.from(getMainExecutor());
        scope = CoroutineScopeKt.CoroutineScope(mainDispatcher);
        changeScanState(ScanStateIdle.INSTANCE);
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    public final void changeScanState(e_2 newState) {
        if (newState != scanState) {
            scanState = newState;
        }
    }

    /** Ends the screen as failed, handing the cause back to the caller. */
    public final void scanFailure(Throwable cause) {
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_FAILURE, cause));
        finish();
    }

    /**
     * The card image verification details, or null when there are none: then the screen goes to the error
     * state and fails on the main thread.
     */
    public final Object getCivDetails(Continuation completion) {
        Serializable details = getIntent().getSerializableExtra(EXTRA_CIV_DETAILS);
        if (details == null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanStateLauncher(this, null));
            gf.b_2 failure = new gf.b_2(new IllegalStateException("Missing card image verification details"));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanErrorLauncher(this, failure, null));
            return null;
        }
        changeScanState(ScanStateReady.INSTANCE);
        return details;
    }

    /**
     * The scan settled on a card (finalResult): on the main thread the screen goes to the done state and ends
     * as verified.
     */
    public final Object cardImageVerificationComplete(Object finalResult, Continuation completion) {
        CompleteContinuation frame;
        if (completion instanceof CompleteContinuation && (((CompleteContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (CompleteContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CompleteContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.activity = this;
                frame.label = 1;
                Object done = BuildersKt.withContext(mainDispatcher, (scope, c) -> {
                    changeScanState(ScanStateDone.INSTANCE);
                    setResult(RESULT_OK);
                    finish();
                    return Unit.INSTANCE;
                }, frame);
                if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
