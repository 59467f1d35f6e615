/*
 * An abstract presenter that runs an offer's lifecycle: it starts the offer flow, reacts to trip
 * and disposal events, and tells the screen what to show. The constructor injects dependencies and
 * then subscribes to two filtered streams, trip state and the offer manager's relay, through
 * OfferFlowCallback kinds 5/6 and 7/8. handleDisposal records a pending outcome in disposalState,
 * applies it, and sets disposed. The event-start hooks apply any nonzero disposalState and reset
 * it to 0. Every subscription goes into disposables. Subclasses supply inject, resetOfferState and
 * hideOfferView.
 */
package driver.offer;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import action.ContextAction;
import action.ResultFunction;

import analytics.Analytics;

import core.AppContext;

import base.BaseModel;

import app.ui.command.MoneyEvent;
import app.ui.command.TimeEstimationCommand;
import app.ui.command.WorkingStateCommand;

import orders.Offer;

import io.reactivex.rxjava3.functions.Action;

import events.LogoutEvent;
import events.OfferDisposedAction;

import geo.TripHelper;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import helper.ContextCallback;
import app.screen.factory.ScreenContext;

import host.FragmentHost;

import analytics.Analytics;



import app.model.holder.MapLookupCallable;
import app.model.holder.OfferManager;

import model.Stamp;

import app.ui2.NavigationController;
import app.ui2.ProfileState;

import core.BaseEvent;

import app.strings.SessionStateCode;

import trip.DisposalReason;

import usecase.TripUseCase;


import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class OfferFlowPresenter extends BasePresenter {
    public boolean disposed;
    /**
     * 0 means nothing is pending; handleDisposal stores 2 for reason ordinal 1 and 1 for reason
     * ordinal 2, and SessionStateCode.ordinal of it chooses which notice is shown.
     */
    public int disposalState;
    public TripUseCase tripUseCase;
    /**
     * Set only when startOfferFlow opens ETA setup; it is cleared at the start of each flow and
     * when a trip or cancel event ends.
     */
    public boolean pendingRequest;
    public boolean etaAuto;
    public TripHelper tripHelper;
    public ScreenContext requestHelper;
    /**
     * A kind-4 callback shared as the success handler by the offer, refresh and lookup
     * subscriptions.
     */
    public final OfferFlowCallback uiCallback = new OfferFlowCallback(this, 4);

    public OfferFlowPresenter(AppContext context, Offer model) {
        super(context, model);
        // inject must run before the next line reads tripUseCase, or that field would still be
        // null.
        inject((app.di2.AppComponent) context.holder.component);

        // Trip states pass a kind-5 filter before reaching the kind-6 consumer; errors go to
        // RxJava's ON_ERROR_MISSING handler.
        Observable states = tripUseCase.observeState();
        OfferFlowCallback stateOperator = new OfferFlowCallback(this, 5);
        Observable operatedStates = RxJavaPlugins.onAssembly(new ObservableFilter(states, stateOperator));
        OfferFlowCallback stateConsumer = new OfferFlowCallback(this, 6);
        Consumer onErrorMissing = Functions.ON_ERROR_MISSING;
        LambdaObserver stateObserver = new LambdaObserver(stateConsumer, onErrorMissing, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        operatedStates.subscribe(stateObserver);

        PublishSubject relay = tripUseCase.manager.source.relay;
        OfferFlowCallback relayOperator = new OfferFlowCallback(this, 7);
        Observable operatedRelay = RxJavaPlugins.onAssembly(new ObservableFilter(relay, relayOperator));
        OfferFlowCallback relayConsumer = new OfferFlowCallback(this, 8);
        LambdaObserver relayObserver = new LambdaObserver(relayConsumer, onErrorMissing, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        operatedRelay.subscribe(relayObserver);

        // Both observers are added to disposables, so disposing the presenter's disposables ends
        // these subscriptions too.
        disposables.addAll(new Disposable[]{stateObserver, relayObserver});
    }

    @Override
    public void handleState(BaseEvent state) {
        // The event must be a LogoutEvent carrying an OfferDisposedAction, otherwise a cast
        // throws; the ordinal selects the case.
        int action = ((OfferDisposedAction) ((LogoutEvent) state).action).ordinal();
        switch (action) {
            // Ordinal 1 cancels the offer while resumed and then falls into ordinal 0's close;
            // ordinal 0 only closes, and again only when resumed.
            case 1:
                if (resumed) {
                    BaseModel model = this.model;
                    if (model != null)
                        ((Offer) model).cancel();
                }

                // falls through
            case 0:
                if (resumed)
                    closeOffer();
                return;
            // Ordinal 3 starts the request-helper action, keeps its disposable, and then continues
            // into ordinal 4's handling.
            case 3:
                ScreenContext requestHelper = this.requestHelper;
                disposables.addAll(new Disposable[]{requestHelper.execute(this, new ContextAction(requestHelper, 22),
                        new ContextCallback(requestHelper, 4)).start()});

                // falls through
            case 4:
                // Acts only when disposed is already true; in that case a nonzero disposalState
                // applies the disposal again and shows the matching notice.
                if (disposed) {
                    if (disposalState != 0) {
                        applyDisposal();

                        // A SessionStateCode ordinal of 1 shows the another-win notice; any other
                        // value shows the cancelled notice.
                        if (SessionStateCode.ordinal(disposalState) != 1)
                            showCommand(WorkingStateCommand.NOTIFY_OFFER_DISPOSED_CANCELLED);
                        else
                            showCommand(WorkingStateCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN);
                    }

                    disposed = true;
                }
                return;
            case 5:
                dispatchCommand(WorkingStateCommand.STOP_SOUND, Boolean.TRUE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sound stops whenever the screen pauses.
        dispatchCommand(WorkingStateCommand.STOP_SOUND, Boolean.TRUE);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideOfferView();
    }

    @Override
    public final void onTripEventStarted(ProfileState event) {
        super.onEventStarted((FragmentHost) event);
        // A nonzero disposalState recorded earlier is applied and announced once this event
        // starts, and is then reset to 0 so a later event does not repeat it.
        int state = disposalState;

        if (state != 0) {
            disposalState = state;

            if (state != 0) {
                if (state != 0) {
                    applyDisposal();

                    if (SessionStateCode.ordinal(disposalState) != 1)
                        showCommand(WorkingStateCommand.NOTIFY_OFFER_DISPOSED_CANCELLED);
                    else
                        showCommand(WorkingStateCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN);
                }

                disposed = true;
            } else {
                showCommand(WorkingStateCommand.NOTIFY_OFFER_IS_NOT_DISPOSED);
            }

            disposalState = 0;
        }
    }

    @Override
    public final void onTripEventEnded(ProfileState event) {
        super.onEventEnded((FragmentHost) event);
        // The ETA-setup request is considered finished once the event ends.
        pendingRequest = false;
    }

    @Override
    public final void onCancelEventStarted(NavigationController state) {
        super.onEventStarted((FragmentHost) state);
        // Cancel events apply a pending disposal exactly as trip events do.
        int disposal = disposalState;

        if (disposal != 0) {
            disposalState = disposal;

            if (disposal != 0) {
                if (disposal != 0) {
                    applyDisposal();

                    if (SessionStateCode.ordinal(disposalState) != 1)
                        showCommand(WorkingStateCommand.NOTIFY_OFFER_DISPOSED_CANCELLED);
                    else
                        showCommand(WorkingStateCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN);
                }

                disposed = true;
            } else {
                showCommand(WorkingStateCommand.NOTIFY_OFFER_IS_NOT_DISPOSED);
            }

            disposalState = 0;
        }
    }

    @Override
    public final void onCancelEventEnded(NavigationController state) {
        super.onEventEnded((FragmentHost) state);
        pendingRequest = false;
    }

    /**
     * The order matters: a disposed offer is handled first. An inactive offer without a request
     * then opens automatic ETA setup. Only otherwise is the offer observed, with kind-0 errors,
     * and the working state pushed.
     */
    public final void startOfferFlow() {
        Offer offer;
        pendingRequest = false;

        if ((offer = (Offer) model).disposalReason != null) {
            handleDisposal(offer);
            return;
        }

        // For example, isActive()=false with getRequest()==null shows ETA setup; an active offer,
        // or one that already has a request, is subscribed instead.
        if ((!offer.isActive()) && (offer.getRequest() == null)) {
            pendingRequest = true;
            showEtaSetup(true);
            return;
        }

        Single offerSingle = tripUseCase.observeOffer(offer);
        OfferFlowCallback callback = new OfferFlowCallback(this, 0);
        disposables.addAll(new Disposable[]{offerSingle.subscribe(uiCallback, callback)});

        updateWorking();
    }

    public final void handleDisposal(Offer offer) {
        // Sound is stopped before any branch, so it stops even when the offer just closes.
        dispatchCommand(WorkingStateCommand.STOP_SOUND, Boolean.TRUE);
        DisposalReason disposalReason = offer.disposalReason;

        if (disposalReason == null) {
            closeOffer();
        } else {
            resetOfferState();
            setEnabled(true);

            int reason = disposalReason.ordinal();
            WorkingStateCommand anotherWin = WorkingStateCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN;
            WorkingStateCommand cancelled = WorkingStateCommand.NOTIFY_OFFER_DISPOSED_CANCELLED;

            // Reason ordinal 1 becomes disposalState 2 and ordinal 2 becomes 1; each then applies
            // the disposal, shows its notice and sets disposed, while any other reason closes the
            // offer.
            switch (reason) {
                case 1:
                    disposalState = 2;
                    applyDisposal();

                    if (SessionStateCode.ordinal(disposalState) != 1)
                        showCommand(cancelled);
                    else
                        showCommand(anotherWin);

                    disposed = true;
                    break;
                case 2:
                    disposalState = 1;
                    applyDisposal();

                    if (SessionStateCode.ordinal(disposalState) != 1)
                        showCommand(cancelled);
                    else
                        showCommand(anotherWin);

                    disposed = true;
                    break;
                default:
                    closeOffer();
                    break;
            }
        }
    }

    public void resetUi(Offer offer) {
        hideOfferView();
        resetOfferState();
    }

    public final void showEtaSetup(boolean auto) {
        // etaAuto records which variant opened the dialog; each variant logs its own analytics
        // screen name before the time-selection dialog is requested.
        etaAuto = auto;

        if (auto) {
            int screenId = Analytics.level;
            Analytics.log("Driver_ETASetupAuto_Screen");
        } else {
            int screenId = Analytics.level;
            Analytics.log("Driver_ETASetup_Screen");
        }

        dispatchCommand(WorkingStateCommand.CUSTOM, new MoneyEvent(TimeEstimationCommand.SHOW_SELECT_TIME_DIALOG, null));
    }

    public final void refreshOffer() {
        Offer offer;
        boolean working = (offer = (Offer) model).working;
        // The offer's working flag is pushed before either lookup starts.
        dispatchCommand(WorkingStateCommand.SET_WORKING, working);

        TripUseCase tripUseCase = this.tripUseCase;
        Stamp stamp = offer.getStamp();
        OfferManager manager = tripUseCase.manager;
        // Two lookups by the offer's stamp run with modes 0 and 1, each flattened through
        // ResultFunction(7); mode 0 uses uiCallback with kind-1 errors, and mode 1 uses kind 2
        // with kind-3 errors.
        MapLookupCallable lookup = new MapLookupCallable(manager, stamp, 0);
        Maybe lookupMaybe = RxJavaPlugins.onAssembly(new MaybeFromCallable(lookup));
        ResultFunction resultFunction = new ResultFunction(7);
        Maybe resultMaybe = RxJavaPlugins.onAssembly(new MaybeFlatten(lookupMaybe, resultFunction));
        OfferFlowCallback callback = new OfferFlowCallback(this, 1);
        Action onComplete = Functions.EMPTY_ACTION;
        Disposable disposable = resultMaybe.subscribe(uiCallback, callback, onComplete);

        TripUseCase secondUseCase = this.tripUseCase;
        Stamp secondStamp = offer.getStamp();
        OfferManager secondManager = secondUseCase.manager;
        MapLookupCallable secondLookup = new MapLookupCallable(secondManager, secondStamp, 1);
        Maybe secondLookupMaybe = RxJavaPlugins.onAssembly(new MaybeFromCallable(secondLookup));
        ResultFunction secondResultFunction = new ResultFunction(7);

        // An empty lookup simply completes with no action; both subscriptions join disposables.
        disposables.addAll(new Disposable[]{disposable, RxJavaPlugins.onAssembly(new MaybeFlatten(secondLookupMaybe, secondResultFunction))
                .subscribe(new OfferFlowCallback(this, 2), new OfferFlowCallback(this, 3), onComplete)});
    }

    /** The driver's session the offer belongs to. */
    public app.dispatch3.DriverSessionPresenter driverSession() {
        return app.dispatch3.DriverSessionPresenter.current();
    }

    /** Takes the screen's dependencies from the component graph. */
    public abstract void inject(app.di2.AppComponent component);

    /**
     * Invoked from handleDisposal and resetUi before the view is re-enabled or reset.
     */
    public abstract void resetOfferState();

    public abstract void hideOfferView();

    public final void updateWorking() {
        Offer offer;
        boolean working = (offer = (Offer) model).working;

        dispatchCommand(WorkingStateCommand.SET_WORKING, working);
        // The screen is enabled exactly when the offer is not working; for example, working=true
        // sends SET_WORKING true and disables it.
        setEnabled(!offer.working);
    }
}
