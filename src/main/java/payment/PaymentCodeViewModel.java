/*
 * Screen model for a payment code page: it shows a Fawry or Pix code, copies it to the clipboard,
 * and regenerates it through the paymentMethod Single. injectDependencies must run first, because
 * handleAction and restartTimer read paymentGateway, scheduler and the mappers that it sets.
 * onResume pushes the initial state and starts a 15 minute timer. After that, ConsumerAdapter
 * callbacks update paymentOrderId, paymentCode and codeExpired as results and timer ticks arrive.
 * All subscriptions go into disposables, and timerDisposable is also kept on its own so that a
 * restart can cancel the running timer.
 */
package payment;

import actions.PaymentCodeAction;
import actions.PaymentCodeActionType;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.di2.AppComponent;

import core.AppContext;

import util.Checks;

import rx.DisposableUtils;

import codeview.PaymentCodeScreen;

import di.PaymentComponent;

import io.reactivex.rxjava3.disposables.Disposable;

import domain.ApiPaymentType;

import events.CodeActionType;
import events.PaymentCodeEvent;

import extras.ExtraConsumer;

import factory.ActionFactory;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import lambdas.PresenterCallback;

import mappers.FawryDetailsMapper;
import mappers.PixDetailsMapper;

import model.AppSettings;
import model.PaymentId;

import mvp.Action;
import app.screen.factory.ScreenContext;



import payments.PaymentOrder;

import platform.ClipboardHelper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import singles.SchedulingSingle;
import app.rx.single.MappedSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleTimer;

import ui.Screen;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PaymentCodeViewModel extends screen.Screen {

    public final ApiPaymentType paymentType;
    /**
     * Replaced whenever a regenerated order arrives, and compared against incoming paid
     * notifications.
     */
    public PaymentId paymentOrderId;
    /**
     * Subscribed only by the regenerate action, and once again on each such action.
     */
    public final Single paymentMethod;

    public PaymentOrder paymentResult;
    /**
     * Set to true on creation and by each restartTimer; the timer's callback sets it to false.
     */
    public boolean codeExpired = true;
    public String paymentCode;
    public ClipboardHelper paymentGateway;
    public FawryDetailsMapper fawryMapper;
    public PixDetailsMapper pixMapper;
    public Scheduler scheduler;
    public Disposable timerDisposable;

    public PaymentCodeViewModel(AppContext navigationFunction, String paymentCode, PaymentId paymentOrderId, Single paymentMethod, final ApiPaymentType paymentType) {
        super(navigationFunction);
        this.paymentCode = paymentCode;
        this.paymentOrderId = paymentOrderId;
        this.paymentMethod = paymentMethod;
        this.paymentType = paymentType;
        actionFactory = new ActionFactory(28);
    }

    @Override
    public final void handleAction(final Action action) {
        // The action type's ordinal picks the branch: 0 closes, 1 copies, 2 regenerates, and any
        // other ordinal does nothing.
        final int method = ((PaymentCodeActionType) ((PaymentCodeAction) action).type).ordinal();
        switch (method) {
            case 0:
                finish();
                break;
            case 1:
                final ClipboardHelper clipboard = paymentGateway;
                final String code = paymentCode;
                // With no code yet, nothing is copied.
                if (code != null) {
                    final Object systemService = clipboard.context.getSystemService("clipboard");
                    final ClipboardManager manager;
                    // The instanceof check handles both a null service and one of another type; in
                    // either case the copy is skipped without error.
                    if (systemService instanceof ClipboardManager) {
                        manager = (ClipboardManager) systemService;
                    } else {
                        manager = null;
                    }
                    if (manager != null) {
                        manager.setPrimaryClip(ClipData.newPlainText(null, code));
                    }
                }
                break;
            case 2:
                // The running timer is cancelled before a new code is fetched so it cannot fire in
                // between. The action is disabled here, and in this class only onResume enables it
                // again.
                DisposableUtils.dispose(timerDisposable);
                setState(PaymentCodeEvent.ENABLE_ACTION, false);
                final PresenterCallback callback = new PresenterCallback(this, 15);
                // The result reaches ConsumerAdapter type 0, which stores the order and restarts
                // the timer; errors go to RxJava's missing-error handler.
                Disposable[] r = {RxJavaPlugins.onAssembly(new MappedSingle(paymentMethod, callback, 1))
                            .subscribe(new ConsumerAdapter(this, 0), Functions.ON_ERROR_MISSING)
                };
                disposables.addAll(r);
                break;
            default:
        }
    }

    @Override
    public final void injectDependencies() {
        final PaymentComponent component = getComponents().paymentComponent;
        final AppComponent app = (AppComponent) component.app;
        final ClipboardHelper clipboard = (ClipboardHelper) app.clipboardProvider.get();
        // Fails right away if the provider gives null, rather than at the first copy.
        Checks.checkNotNull(clipboard);
        paymentGateway = clipboard;

        final Scheduler w = app.getMainScheduler();
        Checks.checkNotNull(w);
        scheduler = w;

        // Both mappers are built from the same settings provider, which each one queries
        // separately.
        fawryMapper = new FawryDetailsMapper((AppSettings) component.settingsProvider.get(), 6);
        pixMapper = new PixDetailsMapper((AppSettings) component.settingsProvider.get(), 6);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The payment of this code's order, pushed to the session, closes the page with the paid order.
        new app.task.ActionConsumer(this, 11).accept(app.dispatch3.DriverSessionPresenter.current().sessionRepository);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume resets the page to enabled copy mode and restarts the timer, so the code
        // gets a fresh 15 minutes after the user returns.
        setState(PaymentCodeEvent.ENABLE_ACTION, true);
        setState(PaymentCodeEvent.SET_ACTION_TYPE, CodeActionType.COPY_CODE_TO_CLIPBOARD);
        setState(PaymentCodeEvent.SET_API_PAYMENT_TYPE, paymentType);
        getExtra().ifPresent(new ExtraConsumer(this, 11));
        // Only for payment type ordinal 8 is the code given to the constructor pushed to the
        // screen here.
        if (paymentType.ordinal() == 8) {
            setState(PaymentCodeEvent.SET_CODE, paymentCode);
        }
        restartTimer();
    }

    // The code expires once the 15 minute timer fires
    public final void restartTimer() {
        codeExpired = true;
        DisposableUtils.dispose(timerDisposable);
        final TimeUnit unit = TimeUnit.MINUTES;
        final Scheduler timerScheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(timerScheduler, "scheduler is null");
        // Emits once after 15 minutes on the computation scheduler. SchedulingSingle then delivers
        // the result on the injected scheduler, which must already be set, or requireNonNull
        // throws.
        final Single timer = RxJavaPlugins.onAssembly(new SingleTimer(15L, unit, timerScheduler));
        final Scheduler observeScheduler = scheduler;
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        // Kept in timerDisposable for the next restart and also added to disposables, so it ends
        // either on restart or when the page is disposed.
        Disposable[] r = {timerDisposable = RxJavaPlugins.onAssembly(new SchedulingSingle(timer, observeScheduler, 0))
                                .subscribe(new ConsumerAdapter(this, 1), Functions.ON_ERROR_MISSING)
        };
        disposables.addAll(r);
        // The screen gets the duration in milliseconds: 15 minutes is 900000.
        setState(PaymentCodeEvent.START_TIMER, TimeUnit.MINUTES.toMillis(15));
    }

    @Override
    public final Screen createState(final ScreenContext viewModel) {
        return new PaymentCodeScreen(viewModel, environment.getViewConfig());
    }

}
