/*
 * Drives the wallet top-up screen. handleAction turns TopUpActionType events into cancel, submit,
 * open-link and completion steps, and submitTopUp builds and subscribes the payment Maybe.
 * handlePaymentResult takes a PaymentOutcome and its PaymentMethod and returns the Maybe that
 * finishes it: immediate success or rejection, a dialog that waits on the completion subject, a
 * wait on session payment updates through observePayment, or a method-specific task run through
 * the ScreenContext runner. The fields filled by injectDependencies are read by onResume,
 * submitTopUp, handlePaymentResult and handle3dsRedirect, so it has to run before any of them.
 * Subscriptions are added to the inherited disposables.
 */
package payment;

import com.lanviren.taxi.driver.R;
import mvp.Action;
import app.ui.screen.ViewHost;

import analytics.Logger;

import android.content.Intent;
import android.net.Uri;

import api.CardRequest;
import api.PaymentMethod;
import api.PaymentRequest;
import api.PaymentStatus;

import topup.TopUpArgs;

import base.PaymentAction;

import core.AppContext;

import dana.DanaTopUpResult;

import data.CardTopUpSource;
import data.PaymentStore;

import db.WalletTopUpBinding;

import deferred.DeferredArgs;

import di.ComponentHolder;

import app.dispatch3.DriverSessionPresenter;

import events.SessionEvent;
import events.TopUpActionType;

import fawry.FawryTopUpResult;

import driver.bubble.OrderIdMatcher;

import flocash.FlocashTopUpResult;

import app.screen.factory.ScreenContext;

import gopay.GopayTopUpResult;

import host.HostPresenter;

import app.orders2.MultiFunction;
import app.orders2.OrderArgsFunction;

import java.util.Objects;

import launch.ActivityLauncher;

import launcher.IntentLauncher;


import listener.ClickHandler;

import module.StorageModule;

import model.Amount;
import model.Money;

import wallet.PaymentOrderStore;

import pix.PixTopUpResult;

import processing.CardProcessor;

import redirect.RedirectTopUpResult;

import app.core2.CardFlow;

import request.PaymentCall;

import app.task.MultiplexTaskHandler;

import storage.OrderStorage;

import payment.PaymentRunnable;
import app.dispatch5.NavigateToActivityConsumer;

import text.Validation;

import theme.ScreenStyle;

import topup.DialogType;

import app.wallet.flow.ScreenFlow;

import app.ui.binding.BoundView;


import wallet.CardDetails;
import wallet.PaymentOutcome;
import wallet.SelectedCard;

import zaincash.ZainCashTopUpResult;
import domain.TopUpMethod;
import payments.PaymentOrder;
import wallet.WalletInteractor;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoOnTerminate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;

public final class WalletTopUpPresenter extends screen.Screen {
    /**
     * Null when no card is chosen, and in that case submitTopUp never asks for a CVV.
     */
    public final SelectedCard selectedCard;

    public final TopUpArgs topUpParams;
    /**
     * Passed with topUpParams to the top-up stream in onResume and to the Pix and Fawry order
     * requests in handlePaymentResult.
     */
    public final Amount balance;

    /**
     * Replaced by a fresh instance whenever a dialog is shown. handlePaymentResult returns it for
     * the GoPay and DANA dialog paths, and handleAction cases 3 and 4 call a() on it.
     */
    public MaybeSubject completion = MaybeSubject.create();
    /**
     * Supplies the card top-up API used by submitTopUp and the Pix and Fawry order requests made
     * in handlePaymentResult.
     */
    public CardFlow cardRepository;
    /**
     * Read only in onResume, where it streams top-up updates for the current params, balance and
     * card.
     */
    public CardFlow gopayRepository;
    /**
     * Its runner executes every payment task started in this class, each paired with a
     * NavigateToActivityConsumer.
     */
    public ScreenContext paymentUseCase;
    public IntentLauncher intentLauncher;
    public PaymentOrderStore tokenizer;
    public WalletInteractor interactor;

    /**
     * onResume emits the negation of this flag under ENABLE_CONFIRM, so confirm is disabled while
     * the flag is true.
     */
    public boolean isProcessing;

    public WalletTopUpPresenter(AppContext appContext, TopUpArgs topUpParams, SelectedCard selectedCard, Amount balance) {
        super(appContext);
        this.topUpParams = topUpParams;
        this.selectedCard = selectedCard;
        this.balance = balance;
        this.connectionState = new ConnectionState(1);
        this.actionFactory = new BiFunctionMapper(1);
    }

    @Override
    public final void handleAction(Action action) {
        SessionEvent sessionEvent = (SessionEvent) action;
        // Dispatch uses the enum's ordinal, so reordering TopUpActionType changes which branch
        // runs. Ordinals above 4 do nothing.
        switch (((TopUpActionType) sessionEvent.type).ordinal()) {
            case 0:
                // result is set before dismiss() so that it is already in place when the screen
                // closes.
                this.result = Boolean.FALSE;
                dismiss();
                break;
            case 1:
                // The payload is the CVV string; a non-null value lets submitTopUp pay without
                // asking for the CVV.
                submitTopUp((String) sessionEvent.payload);
                break;
            case 2:
                Logger.log("Wallet_CardTopupAttempt");
                // With a null CVV, a selected card that requires one gets a REQUEST_CARD_CVV
                // signal instead of a payment.
                submitTopUp(null);
                break;
            case 3:
                IntentLauncher intentLauncher = this.intentLauncher;
                String str = (String) action.payload;
                intentLauncher.getClass();
                // Opens the payload as a VIEW intent in a new task, with error_no_browser given to
                // ActivityLauncher for the case where nothing can open it. The subject is then
                // completed, so a pending GoPay or DANA wait ends empty.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityLauncher.startActivity(intentLauncher.context, intent, R.string.error_no_browser);

                completion.onComplete();
                break;
            case 4:
                // Completing without a value ends the dialog wait empty, so no payment outcome
                // flows downstream from it.
                completion.onComplete();
                break;
        }

    }

    @Override
    public final void injectDependencies() {
        ComponentHolder components = owner().components;
        this.cardRepository = components.cardRepository();
        this.gopayRepository = components.gopayRepository();
        PaymentStore paymentStore = (PaymentStore) components.paymentStore.get();
        this.paymentUseCase = components.flowModule.screenContext();
        this.intentLauncher = (IntentLauncher) components.intentLauncher.get();
        StorageModule storageModule = components.storageModule;
        F.n_2.c(storageModule.orderStorage());
        OrderStorage orderStorage = storageModule.orderStorage();
        F.n_2.c(orderStorage);
        this.tokenizer = new PaymentOrderStore(orderStorage);
        this.interactor = components.paymentComponent.interactors.getWalletInteractor();
    }

    /**
     * Pays a created order: the wallet top-up for the order's amount with the selected card, by
     * the top-up's method (WalletPaymentHandler.apply); gives TopUpCompleted when it went through.
     */
    public final Maybe startPayment(PaymentOrder order, TopUpMethod method) {
        return (Maybe) new WalletPaymentHandler(this, 2).apply(order);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-sent each time onResume runs, so the confirm button matches isProcessing.
        emit(DialogType.ENABLE_CONFIRM, !this.isProcessing);

        CardFlow cardFlow = this.gopayRepository;
        Amount amount = this.balance;

        // Stream errors go to ON_ERROR_MISSING, which reports them to RxJavaPlugins.onError as
        // OnErrorNotImplementedException.
        Disposable[] subscriptions = {cardFlow.observeTopUp(topUpParams, amount, selectedCard)
                .subscribe(new PresenterCallback(this, 0), Functions.ON_ERROR_MISSING)};
        disposables.addAll(subscriptions);
    }

    public final Maybe observePayment(Money money) {
        DriverSessionPresenter driverSessionPresenter = DriverSessionPresenter.current();
        // Without a current session there are no updates to wait for, so the Maybe completes empty
        // at once.
        if (driverSessionPresenter == null) {
            return RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);
        }
        OrderIdMatcher matcher = new OrderIdMatcher(money, 3);
        Observable updates = driverSessionPresenter.paymentUpdates;
        updates.getClass();
        // Keeps only the updates the matcher accepts for this money, maps each with MultiFunction
        // and takes the first. The Maybe succeeds with that update, or completes empty if the
        // stream ends first.
        Observable filtered = RxJavaPlugins.onAssembly(new ObservableFilter(updates, matcher));
        MultiFunction multiFunction = new MultiFunction(28);
        filtered.getClass();
        return RxJavaPlugins.onAssembly(new ObservableMap(filtered, multiFunction)).firstElement();
    }

    public final Maybe handlePaymentResult(PaymentOutcome paymentOutcome, PaymentMethod paymentMethod) {
        // BY_GOPAY and BY_DANA_E_WALLET outcomes that carry actionData and are not REJECTED show a
        // dialog and return a fresh completion subject. Any other outcome of these methods falls
        // through to the status checks. The casts assume the outcome class matches the method.
        if (PaymentMethod.BY_GOPAY == paymentMethod) {
            GopayTopUpResult digitalWalletPaymentResult = (GopayTopUpResult) paymentOutcome;
            if (paymentOutcome.status != PaymentStatus.REJECTED && digitalWalletPaymentResult.actionData != null) {
                // A MaybeSubject stays terminated once completed, so reusing one that a previous
                // dialog completed would end this wait immediately.
                completion = MaybeSubject.create();
                emit(DialogType.SHOW_GOPAY_DIALOG, digitalWalletPaymentResult.actionData);

                return completion;
            }
        }
        if (PaymentMethod.BY_DANA_E_WALLET == paymentMethod) {
            DanaTopUpResult digitalWalletPaymentResult = (DanaTopUpResult) paymentOutcome;
            if (paymentOutcome.status != PaymentStatus.REJECTED && digitalWalletPaymentResult.actionData != null) {
                this.completion = MaybeSubject.create();
                emit(DialogType.SHOW_DANA_DIALOG, digitalWalletPaymentResult.actionData);

                return this.completion;
            }
        }
        // Ordinal 0 succeeds with the outcome, and ordinal 2 fails with a TopUpRejectedException
        // carrying the outcome's errors. Ordinals 4 and 7 go on to the method flows below, and any
        // other ordinal fails with IllegalArgumentException.
        int ordinal = paymentOutcome.status.ordinal();
        if (ordinal == 0) {
            Maybe wrapdr = Maybe.just(paymentOutcome);
            return wrapdr;
        } else if (ordinal == 2) {
            String str = "Top up payment rejected " + paymentOutcome;
            TopUpRejectedException topUpRejectedException = new TopUpRejectedException(str, paymentOutcome.errors);

            Maybe wrapdr = Maybe.error(topUpRejectedException);
            return wrapdr;

        }
        Money money = paymentOutcome.money;
        if (ordinal == 4) {
            // With ordinal 4, BY_STRIPE_APPLE_PAY waits for the matching session update. Every
            // other method falls through to the same flows as ordinal 7.
            if (paymentMethod == PaymentMethod.BY_STRIPE_APPLE_PAY) {
                Maybe single = observePayment(money);
                PaymentMapper paymentMapper = new PaymentMapper(this, paymentMethod, 1);
                single.getClass();
                return RxJavaPlugins.onAssembly(new MaybeFlatten(single, paymentMapper));
            }
        } else if (ordinal != 7) {
            Maybe wrapdr = Maybe.error(new IllegalArgumentException("Unexpected payment status received on wallet topUp: " + paymentOutcome.status));
            return wrapdr;
        }
        if (!(paymentMethod == PaymentMethod.BY_MTN || paymentMethod == PaymentMethod.BY_MPESA)) {
            // The Pix flow requests an order for the walletId, the methods and the current
            // balance. It then runs a PaymentCall with the outcome's actionData through the
            // runner, and flat-maps the result through TopUpResultFunction and a PaymentMapper.
            if (paymentMethod == PaymentMethod.BY_PIX) {
                ScreenContext context = paymentUseCase;
                String str = ((PixTopUpResult) paymentOutcome).actionData;
                TopUpArgs topUpArgs = this.topUpParams;
                Single order = cardRepository.requestPixTopUp(topUpArgs.walletId, topUpArgs.methods, this.balance);

                MultiFunction multiFunction = new MultiFunction(26);
                order.getClass();
                Single mappedOrder = RxJavaPlugins.onAssembly(new SingleMap(order, multiFunction));

                context.getClass();
                PaymentCall runnable = new PaymentCall(context, str, money, mappedOrder, 1);
                NavigateToActivityConsumer task = new NavigateToActivityConsumer(context, 6);
                Maybe single = context.runner.run(this, runnable, task);

                TopUpResultFunction resultFunction = new TopUpResultFunction(27);
                single.getClass();
                Maybe wrapdr = RxJavaPlugins.onAssembly(new MaybeFlatten(single, resultFunction));
                PaymentMapper paymentMapper = new PaymentMapper(this, paymentMethod, 3);
                wrapdr.getClass();
                Maybe single2 = RxJavaPlugins.onAssembly(new MaybeFlatten(wrapdr, paymentMapper));

                return single2;
            } else if (paymentMethod == PaymentMethod.BY_FAWRY) {
                ScreenContext context = paymentUseCase;
                String str = ((FawryTopUpResult) paymentOutcome).actionData;
                TopUpArgs topUpArgs = this.topUpParams;
                Single order = cardRepository.requestFawryTopUp(topUpArgs.walletId, topUpArgs.methods, this.balance);
                MultiFunction multiFunction = new MultiFunction(27);
                order.getClass();
                Single mappedOrder = RxJavaPlugins.onAssembly(new SingleMap(order, multiFunction));
                context.getClass();
                PaymentCall paymentRunnable = new PaymentCall(context, str, money, mappedOrder, 0);
                NavigateToActivityConsumer task2 = new NavigateToActivityConsumer(context, 3);
                Maybe single3 = context.runner.run(this, paymentRunnable, task2);
                TopUpResultFunction resultFunction2 = new TopUpResultFunction(25);
                single3.getClass();
                Maybe wrapdr = RxJavaPlugins.onAssembly(new MaybeFlatten(single3, resultFunction2));
                PaymentMapper paymentMapper2 = new PaymentMapper(this, paymentMethod, 4);
                wrapdr.getClass();
                Maybe single5 = RxJavaPlugins.onAssembly(new MaybeFlatten(wrapdr, paymentMapper2));
                return single5;
            } else if (paymentMethod != PaymentMethod.BY_ZAIN_CASH) {
                Maybe t = handle3dsRedirect(((RedirectTopUpResult) paymentOutcome).actionData, money);
                TopUpStep topUpStep = new TopUpStep(this, paymentOutcome, paymentMethod, 1);
                t.getClass();
                Maybe single7 = RxJavaPlugins.onAssembly(new MaybeFlatten(t, topUpStep));
                return single7;
            } else {
                // BY_ZAIN_CASH differs from the generic redirect only in the outcome's class and
                // the TopUpStep index.
                Maybe t = handle3dsRedirect(((ZainCashTopUpResult) paymentOutcome).actionData, money);
                TopUpStep topUpStep2 = new TopUpStep(this, paymentOutcome, paymentMethod, 0);
                t.getClass();
                Maybe single6 = RxJavaPlugins.onAssembly(new MaybeFlatten(t, topUpStep2));
                return single6;
            }
        } else {
            // paymentMethod == BY_MTN || paymentMethod == BY_MPESA
            ScreenContext screenContext = paymentUseCase;
            String str = ((FlocashTopUpResult) paymentOutcome).actionData;
            screenContext.getClass();
            // BY_MTN and BY_MPESA outcomes are cast to FlocashTopUpResult. Their PaymentCall takes
            // the method itself where the Pix and Fawry flows pass an order Single.
            PaymentCall request = new PaymentCall(screenContext, str, money, paymentMethod, 4);
            NavigateToActivityConsumer task3 = new NavigateToActivityConsumer(screenContext, 5);
            Maybe single8 = screenContext.runner.run(this, request, task3);
            TopUpResultFunction resultFunction3 = new TopUpResultFunction(26);
            single8.getClass();
            Maybe wrapdr = RxJavaPlugins.onAssembly(new MaybeFlatten(single8, resultFunction3));
            PaymentMapper paymentMapper3 = new PaymentMapper(this, paymentMethod, 2);
            wrapdr.getClass();
            Maybe single10 = RxJavaPlugins.onAssembly(new MaybeFlatten(wrapdr, paymentMapper3));
            return single10;
        }
    }

    public final Maybe handle3dsRedirect(String str, Money money) {
        // A URL that fails Validation.isNotEmpty produces an error at once, and no payment task is
        // run.
        if (Validation.isNotEmpty(str)) {
            ScreenContext context = paymentUseCase;

            HostPresenter host = owner();
            host.getClass();
            PaymentRequest request = new PaymentRequest();
            request.money = money;
            // The host's confirmation Completable for this money goes into the PaymentAction
            // together with the URL. TopUpResultFunction then maps the runner's result to the
            // Boolean that TopUpStep reads.
            Completable confirmation = host.confirmPayment(request);

            context.getClass();
            PaymentAction action = new PaymentAction(context, str, confirmation, 3);
            NavigateToActivityConsumer task = new NavigateToActivityConsumer(context, 7);
            Maybe single = context.runner.run(this, action, task);
            TopUpResultFunction resultFunction = new TopUpResultFunction(28);
            single.getClass();
            Maybe single2 = RxJavaPlugins.onAssembly(new MaybeMap(single, resultFunction));

            return single2;
        } else {
            Maybe single3 = Maybe.error(new IllegalArgumentException("3DS url is empty on wallet topUp."));
            return single3;
        }
    }

    public final void submitTopUp(String str) {
        // The CVV is requested only for a selected card that requires one, and only when no CVV
        // was given.
        if (selectedCard != null && ((CardDetails) selectedCard.details).cvvRequired && str == null) {
            signal(DialogType.REQUEST_CARD_CVV);
        } else {
            TopUpArgs topUpArgs = this.topUpParams;
            Objects.requireNonNull(topUpArgs);
            DeferredArgs deferredArgs = new DeferredArgs(topUpArgs, 6);
            // MaybeFromCallable over DeferredArgs is tried first, and the card top-up API call
            // below is never made when it yields a value. When it completes empty, switchIfEmpty
            // falls back to that API call, whose success passes through PresenterCallback 1, then
            // MultiFunction, then OrderArgsFunction.
            Maybe single = RxJavaPlugins.onAssembly(new MaybeFromCallable(deferredArgs));
            Money money = topUpArgs.money;
            CardProcessor cardProcessor = ((CardTopUpSource) cardRepository.source).processor;
            cardProcessor.getClass();
            CardRequest request = new CardRequest();
            request.money = money;
            Single topUp = cardProcessor.client.api.topUp(request);
            PresenterCallback presenterCallback = new PresenterCallback(this, 1);
            topUp.getClass();
            Single checkedTopUp = RxJavaPlugins.onAssembly(new SingleDoOnSuccess(topUp, presenterCallback));
            MultiFunction multiFunction = new MultiFunction(25);
            checkedTopUp.getClass();
            Maybe q = single.switchIfEmpty(RxJavaPlugins.onAssembly(new SingleFlatMapMaybe(checkedTopUp, multiFunction)).map(new OrderArgsFunction(topUpArgs, 1)));
            // MultiplexTaskHandler receives the presenter and the CVV, which is null when none was
            // entered.
            MultiplexTaskHandler resultStep = new MultiplexTaskHandler(15, this, str);
            q.getClass();
            Maybe single3 = RxJavaPlugins.onAssembly(new MaybeFlatten(q, resultStep));
            PresenterCallback presenterCallback2 = new PresenterCallback(this, 2);
            single3.getClass();
            // PresenterCallback 3 runs when the chain is subscribed.
            Maybe wrapdr = RxJavaPlugins.onAssembly(new MaybeFlatten(single3, presenterCallback2))
                    .doOnSubscribe(new PresenterCallback(this, 3));
            PaymentRunnable presenterErrorHandler = new PaymentRunnable(this, 1);
            wrapdr.getClass();
            // PaymentRunnable 1 runs on success, error or empty completion, before the
            // subscriber's matching callback.
            Maybe single5 = RxJavaPlugins.onAssembly(new MaybeDoOnTerminate(wrapdr, presenterErrorHandler));
            PresenterCallback presenterCallback3 = new PresenterCallback(this, 4);
            PresenterCallback presenterCallback4 = new PresenterCallback(this, 5);
            PaymentRunnable presenterErrorHandler2 = new PaymentRunnable(this, 0);
            // Success goes to PresenterCallback 4, errors go to PresenterCallback 5, and empty
            // completion goes to PaymentRunnable 0. The subscription is then added to disposables.
            Disposable[] subscriptions = {single5.subscribe(presenterCallback3, presenterCallback4, presenterErrorHandler2)};
            disposables.addAll(subscriptions);

        }
    }

    @Override
    public final BoundView createView(ViewHost input) {
        ScreenFlow screenFlow = new ScreenFlow(input, 7);
        ScreenStyle style = screenFlow.style();
        // The cast throws ClassCastException unless the flow's binding is a WalletTopUpBinding.
        WalletTopUpBinding binding = (WalletTopUpBinding) screenFlow.binding;
        binding.toolbar.setDrawable(screenFlow.icons.get("ARROW_LEFT"));
        binding.toolbar.setTitle(screenFlow.texts.current().title());
        binding.amountLabel.setDrawable(style.primaryIcon());
        binding.feeLabel.setDrawable(style.secondaryIcon());
        binding.confirmButton.setOnClick(new ClickHandler(20));

        return screenFlow;
    }
}
