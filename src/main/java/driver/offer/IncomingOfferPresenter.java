/*
 * Drives the full incoming-offer screen: it keeps the view's accept state, sound and expiry timer
 * in step with the offer, forwards view actions (start flow, accept, defer, ETA setup, confirm
 * dialog) and draws pickup and ETA details on the map panel. handleState routes each action, and
 * resetOfferState recomputes the accept flags whenever the offer or offerAccepted changes.
 * onResume subscribes to offer updates, to pickup updates that hideOfferView pushes into
 * stateSubject, to sampled driver locations and to a network-state Maybe, keeping the
 * subscriptions in disposables. onPause cancels the timer and drops the offer listener, which
 * onResume adds back.
 */
package driver.offer;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;

import analytics.Analytics;

import binding.ViewBinder;

import commands.EstimationInfo;
import app.ui.command.MoneyEvent;
import commands.OfferAcceptState;
import commands.OfferStatsCommand;
import app.ui.command.WorkingStateCommand;

import coords.Projection;

import app.di2.AppComponent;

import eta.EtaApi;
import eta.SetEtaCall;

import events.EstimationAction;
import events.EstimationEvent;
import events.OfferDisposedAction;

import geo.Address;
import geo.AddressPoint;
import geo.GeoPoint;
import app.model.Location;
import geo.LocationProvider;
import geo.MeasureUnits;
import model.Money;
import geo.PickupInfo;

import core.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import labels.LabelView;

import mappers.OfferFunction;
import mappers.ScreenMapper;

import mapview.EtaMarker;
import mapview.TrackBuffer;

import markers.MarkerText;

import model.DriverProfile;
import model.OfferState;
import model.SessionInfo;

import modules.ScreenModule;

import observers.OfferObservables;

import orders.Offer;

import panels.OfferMapPanel;

import driver.bubble.PendingOfferManager;

import presentation.ScreenModel;

import prompts.CancelAction;
import prompts.ConfirmAction;
import prompts.ResultFilter;

import app.screen.factory.ScreenContext;

import app.dispatch3.DriverSessionPresenter;

import tasks.PresenterTask;

import time.TimeOffsets;

import analytics.Analytics;

import trips.LocationSource;
import usecase.TripUseCase;

import util.Checks;
import util.Clock;
import util.GeoUtils;
import util.PickupUpdate;

import viewevents.ViewArgs;
import core.BaseEvent;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;


/**
 * Presenter for a full incoming offer. The constructor adds driverStateListener to the offer's
 * listeners, onPause removes it and onResume adds it again. The expiry timer is kept in pendingTimeout so that at most one
 * is pending.
 */
public final class IncomingOfferPresenter extends OfferFlowPresenter {
   /**
    * hideOfferView pushes PickupUpdate values here; as a BehaviorSubject it replays the latest one
    * to the stream subscribed in onResume.
    */
   public final BehaviorSubject stateSubject = BehaviorSubject.create();
   /**
    * Assigned in inject and read in onResume, so inject must run before the first resume.
    */
   public LocationSource stateSource;
   public final DriverStateListener driverStateListener = new DriverStateListener(this);
   public PresenterTask pendingTimeout;
   /**
    * hideOfferView publishes a pickup update only while this is non-null.
    */
   public Location pickupPoint;
   /**
    * Passed into EstimationInfo as it is, so the view may receive null.
    */
   public Location destinationPoint;
   /**
    * Set once the accept action arrives; resetOfferState then reports canAccept, canAcceptNow and
    * expired as false and stops the sound.
    */
   public boolean offerAccepted;
   /**
    * Computed once from the session info and the driver profile's zone id.
    */
   public final long timeOffset;
   public Boolean cachedFlag = null;

   public IncomingOfferPresenter(AppContext appContext, Offer offer) {
      super(appContext, offer);
      ((Offer)this.offer).listeners.add(this.driverStateListener);
      DriverSessionPresenter session = this.driverSession();
      this.panel.interactive = true;
      // resetOfferState reads the time through tripHelper; inject also assigns it from the
      // component's clock.
      this.tripHelper = session.routeService;
      this.timeOffset = TimeOffsets.compute(session.sessionInfo, ((DriverProfile)session.driverProfile).zoneId);
      this.mapper = new ScreenMapper(5);
   }

   @Override
   public final void handleState(BaseEvent event) {
      if (event.type == OfferDisposedAction.CUSTOM) {
         BaseEvent action = (EstimationEvent)event.payload;
         // Ordinals: 0 starts the flow, 1 accepts, 2 defers and dismisses, 3 opens ETA setup
         // without auto mode, 4 asks for confirmation, 5 sends the ETA carried in the payload;
         // others are ignored. Branches 0, 1 and 2 each pass their own code to updatePendingState
         // with false.
         int ordinal = ((EstimationAction)action.type).ordinal();
         ScreenModel offer = this.offer;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     if (ordinal != 4) {
                        if (ordinal == 5) {
                           this.sendEtaSetup((Long)action.payload);
                        }
                     } else {
                        ScreenContext requestHelper = this.requestHelper;
                        ConfirmAction confirmAction = new ConfirmAction(requestHelper, 6);
                        CancelAction cancelAction = new CancelAction(requestHelper, 27);
                        // Only results passing ResultFilter reach the callback, and the
                        // subscription is held in disposables with the others.
                        Maybe result = requestHelper.dialogs.confirm(this, confirmAction, cancelAction);
                        ResultFilter filter = new ResultFilter(12);
                        Disposable[] subscriptions = new Disposable[]{RxJavaPlugins.onAssembly(new MaybeFilter(result, filter)).subscribe(new OfferCallback(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)};
                        this.disposables.addAll(subscriptions);
                     }
                  } else {
                     this.showEtaSetup(false);
                  }
               } else {
                  Offer current = (Offer)offer;
                  PendingOfferManager.updatePendingState(current.getOrderId(), false, 3);
                  this.tripUseCase.deferOffer(current);
                  this.dismiss();
               }
            } else {
               // offerAccepted is set before resetOfferState so the posted accept state and the
               // sound already reflect acceptance when the flow starts.
               this.offerAccepted = true;
               this.resetOfferState();
               PendingOfferManager.updatePendingState(((Offer)offer).getOrderId(), false, 4);
               this.startOfferFlow();
            }
         } else {
            PendingOfferManager.updatePendingState(((Offer)offer).getOrderId(), false, 2);
            this.startOfferFlow();
         }
      } else {
         super.handleState(event);
      }

   }

   @Override
   public final void onPause() {
      super.onPause();
      // Clearing pendingTimeout lets later resets see that no timer is pending.
      PresenterTask timeout = this.pendingTimeout;
      if (timeout != null) {
         this.handler.removeCallbacks(timeout);
         this.pendingTimeout = null;
      }

      ((Offer)this.offer).listeners.remove(this.driverStateListener);
   }

   @Override
   public final void onResume() {
      // After the base resume the listener is removed and then added, which keeps a single
      // registration when the constructor's add is followed by a resume with no pause in between.
      super.onResume();
      ((Offer)this.offer).listeners.remove(this.driverStateListener);
      ((Offer)this.offer).listeners.add(this.driverStateListener);
      DriverSessionPresenter session = this.driverSession();
      this.resetOfferState();
      int level = Analytics.level;
      Analytics.log("Driver_IncomingOffer");
      this.refreshOffer();
      Offer offer = (Offer)this.offer;
      OfferState state = offer.getState();
      Action onComplete = Functions.EMPTY_ACTION;
      Observable observable = this.observable;
      Function identity = Functions.identity();
      CompositeDisposable disposables = this.disposables;
      // Offer updates are watched only while the offer has an active state; a null state skips
      // them.
      if (state != null && state.active) {
         Observable distinctUpdates = observable.distinctUntilChanged(identity);
         Observable offerUpdates = OfferObservables.watchOffer(session, offer, distinctUpdates);
         OfferCallback onNext = new OfferCallback(this, 1);
         OfferCallback onError = new OfferCallback(this, 2);
         LambdaObserver offerObserver = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
         offerUpdates.subscribe(offerObserver);
         disposables.addAll(offerObserver);
      }

      OfferFunction keySelector = new OfferFunction(3);
      BehaviorSubject subject = this.stateSubject;
      // Pickup updates from stateSubject are filtered and mapped, and switchMap disposes the work
      // for an older update when a newer one arrives.
      Observable stateUpdates = RxJavaPlugins.onAssembly(new ObservableFilter(subject, keySelector)).map(new OfferFunction(4)).switchMap(new OfferCallback(this, 5));
      OfferCallback stateConsumer = new OfferCallback(this, 6);
      Consumer onErrorMissing = Functions.ON_ERROR_MISSING;
      LambdaObserver stateObserver = new LambdaObserver(stateConsumer, onErrorMissing, Functions.EMPTY_ACTION, Functions.emptyConsumer());
      stateUpdates.subscribe(stateObserver);
      disposables.addAll(stateObserver);
      Observable locations = (BehaviorSubject)session.locationCache.subject;
      // The leading TRUE asks for one sample at start; skip(1) drops the first distinct value of
      // observable so only later changes trigger another sample.
      Observable firstUpdate = observable.distinctUntilChanged(identity).skip(1);
      Boolean initial = Boolean.TRUE;
      // With emitLast false, sample emits the latest location at each trigger and nothing if no
      // new location arrived since the previous trigger.
      Observable locationTriggers = locations.sample(Observable.concat(Observable.just(initial), firstUpdate), false);
      OfferCallback locationConsumer = new OfferCallback(this, 3);
      LambdaObserver locationObserver = new LambdaObserver(locationConsumer, onErrorMissing, Functions.EMPTY_ACTION, Functions.emptyConsumer());
      locationTriggers.subscribe(locationObserver);
      // The network-state Maybe is flattened through OfferFunction, and its subscription is stored
      // together with the location one.
      Maybe networkState = this.stateSource.createNetworkHandler();
      OfferFunction networkMapper = new OfferFunction(5);
      disposables.addAll(locationObserver, RxJavaPlugins.onAssembly(new MaybeFlatten(networkState, networkMapper)).subscribe(new OfferCallback(this, 4), onErrorMissing, onComplete));
   }

   @Override
   public final boolean canSwipeAway() {
      // The screen cannot be swiped away, whatever the offer's state.
      return false;
   }

   @Override
   public final void inject(AppComponent component) {
      ScreenModule screenModule = (ScreenModule)component.screens;
      ScreenContext context = screenModule.screenContext();
      F.n_2.c(context);
      this.screenContext = context;
      this.tripUseCase = (TripUseCase)component.tripUseCaseProvider.get();
      ScreenContext helper = screenModule.screenContext();
      F.n_2.c(helper);
      this.requestHelper = helper;
      Clock clock = component.clock();
      F.n_2.c(clock);
      this.tripHelper = clock;
      // Unlike the other fields, stateSource comes from the component's createNetworkHandler.
      this.stateSource = component.createNetworkHandler();
   }

   @Override
   public final boolean isOfferActive() {
      return ((Offer)this.offer).getState().active;
   }

   @Override
   public final void resetUi(Offer updated) {
      super.resetUi(updated);
      // A cancelled update while a request is pending updates the pending state and starts the
      // offer flow.
      if (updated.cancelled && this.pendingRequest) {
         PendingOfferManager.updatePendingState(((Offer)this.offer).getOrderId(), false, 2);
         this.startOfferFlow();
      }

   }

   @Override
   public final void resetOfferState() {
      PresenterTask timeout = this.pendingTimeout;
      if (timeout != null) {
         this.handler.removeCallbacks(timeout);
         this.pendingTimeout = null;
      }

      Offer offer = (Offer)this.offer;
      Long receivedAt = offer.getReceivedAt();
      Long expiresAt = offer.getExpiresAt();
      boolean autoSound;
      if (!offer.isAssigned() && expiresAt != null) {
         autoSound = true;
      } else {
         autoSound = false;
      }

      boolean assigned = offer.isAssigned();
      // Example: active now, not accepted, unassigned gives canAccept and canAcceptNow true and
      // expired false; if assigned, only canAcceptNow turns false; once inactive and not accepted,
      // expired is true.
      boolean acceptable = offer.isActiveAt(this.tripHelper.now());
      boolean canAccept = acceptable && !this.offerAccepted;
      boolean canAcceptNow = acceptable && !this.offerAccepted && !assigned;
      boolean expired = !acceptable && !this.offerAccepted;
      OfferAcceptState acceptState = new OfferAcceptState(expiresAt, receivedAt, autoSound, canAccept, canAcceptNow, expired, !assigned, this.offerAccepted);
      this.postCommand(WorkingStateCommand.CUSTOM, new MoneyEvent(OfferStatsCommand.UPDATE_OFFER_ACCEPT_STATE, acceptState));
      // Sound plays only for an unassigned offer with a known expiry that is not yet accepted;
      // every other case posts STOP_SOUND with FALSE.
      if (autoSound && !this.offerAccepted) {
         this.sendCommand(WorkingStateCommand.PLAY_SOUND);
      } else {
         this.postCommand(WorkingStateCommand.STOP_SOUND, Boolean.FALSE);
      }

      if (expiresAt != null) {
         long delay = expiresAt - this.tripHelper.now();
         // A delay of exactly 0 still schedules the task, so it runs at once; a negative delay or
         // a missing expiry sets no timer.
         if (delay >= 0L) {
            PresenterTask expiryTask = this.pendingTimeout = new PresenterTask(this, 8);
            this.handler.postDelayed(expiryTask, delay);
         }
      }

   }

   @Override
   public final void hideOfferView() {
      ScreenModel offer = this.offer;
      this.postCommand(WorkingStateCommand.SET_OFFER_INFO, offer);
      this.panel.reset();
      this.setEstimationInfo((Offer)offer);
      Location pickup = this.pickupPoint;
      if (pickup != null) {
         PickupInfo info = ((Offer)offer).getPickupInfo();
         Projection projection = GeoUtils.PROJECTION;
         String title = null;
         // Ends as null when there is no pickup info; otherwise as an AddressPoint holding the
         // point and the address title, which may be null. The title set inside the address check
         // is replaced by that AddressPoint.
         Object pickupAddress = null;
         if (info != null) {
            Location location = info.location;
            Address address = info.address;
            if (address != null) {
               title = address.title;
               pickupAddress = title;
            }

            GeoPoint point = GeoUtils.toPoint(location);
            AddressPoint addressPoint = new AddressPoint();
            addressPoint.point = point;
            addressPoint.title = title;
            pickupAddress = addressPoint;
         }

         PickupUpdate update = new PickupUpdate(pickup, pickupAddress);
         // Feeds the pickup stream subscribed in onResume.
         this.stateSubject.onNext(update);
      }

      this.refreshEtaText();
   }

   /**
    * Logs whether the ETA was set automatically, then sends it through the ETA API; eta must be
    * non-null because it is unboxed.
    */
   public final void sendEtaSetup(Long eta) {
      if (this.etaAuto) {
         int level = Analytics.level;
         Analytics.log("Driver_ETASetupAuto_Set");
      } else {
         int level = Analytics.level;
         Analytics.log("Driver_ETASetup_Set");
      }

      TripUseCase tripUseCase = this.tripUseCase;
      Offer offer = (Offer)this.offer;
      long etaValue = eta;
      Money orderId = offer.getOrderId();
      EtaApi etaApi = tripUseCase.repository.etaApi;
      SetEtaCall call = new SetEtaCall(etaApi, orderId, etaValue);
      // CompletableDefer builds the request only on subscribe; the subscription is kept in
      // disposables.
      Disposable[] subscriptions = new Disposable[]{RxJavaPlugins.onAssembly(new CompletableDefer(call)).subscribe()};
      this.disposables.addAll(subscriptions);
   }

   public final void refreshEtaText() {
      Long eta = ((Offer)this.offer).getPickupEta();
      Location lastPoint = null;
      String etaText;
      // ETAs of 100 or less give no text, which hides the marker: eta 50 gives null text, eta 600
      // is formatted in the preference units.
      if (eta != null && eta > 100L) {
         MeasureUnits units = this.preferences.units;
         etaText = this.durationFormatter.withUnits(units).format(eta.longValue(), true);
      } else {
         etaText = null;
      }

      OfferMapPanel panel = this.panel;
      panel.etaText = etaText;
      TrackBuffer track = panel.track;
      boolean empty = track.points.isEmpty();
      List routePoints = panel.route.getPoints();
      Location markerPoint;
      // The route's first point is the fallback marker position when the track is empty.
      if (Checks.isNotEmpty(routePoints)) {
         markerPoint = (Location)routePoints.get(0);
      } else {
         markerPoint = null;
      }

      boolean hasText = Checks.isNotBlank(panel.etaText);
      EtaMarker marker = panel.etaMarker;
      if (hasText && (!empty || markerPoint != null)) {
         ArrayList cachedPoints = track.points;
         // With a recorded track the marker moves to its last point, rebuilt as a Location stamped
         // with the current time, the fused provider and zero accuracy; a null last point leaves
         // the position null.
         if (!empty) {
            GeoPoint last = (GeoPoint)cachedPoints.get(cachedPoints.size() - 1);
            String provider = LocationProvider.FUSED;
            Projection projection = GeoUtils.PROJECTION;
            long now = System.currentTimeMillis();
            if (last != null) {
               lastPoint = new Location(last.latitude, last.longitude, Long.valueOf(now));
               lastPoint.provider = provider;
               lastPoint.accuracy = 0.0F;
            }

            markerPoint = lastPoint;
         }

         marker.setPosition(markerPoint);
         String text = panel.etaText;
         // The label and label view change only when the text changed, so an unchanged ETA causes
         // no invalidate.
         if (!Objects.equals(marker.label, text)) {
            marker.label = text;
            LabelView labelView = marker.labelView;
            if (labelView != null && !Objects.equals((String)labelView.text, text)) {
               labelView.text = text;
               ((MarkerText)labelView.marker).text = text;
               labelView.invalidate();
            }
         }

         marker.setVisible(true);
      } else {
         // Hidden when there is no text or no position to place it at.
         marker.setVisible(false);
      }

   }

   /** Shows the offer's details again (a new estimate changed them). */
   public final void bindOffer(Offer offer) {
      this.postCommand(WorkingStateCommand.SET_OFFER_INFO, offer);
   }

   /** Sends the offer's estimate and redraws the ETA marker from it. */
   public final void updateEstimation() {
      this.setEstimationInfo((Offer)this.offer);
      this.refreshEtaText();
   }

   /**
    * Packs the offer's pickup ETA and trip estimate with destinationPoint and posts them as one
    * command.
    */
   public final void setEstimationInfo(Offer offer) {
      EstimationInfo info = new EstimationInfo(offer.getPickupEta(), offer.getTripEstimate(), this.destinationPoint);
      this.postCommand(WorkingStateCommand.CUSTOM, new MoneyEvent(OfferStatsCommand.SET_ESTIMATION_INFO, info));
   }

   @Override
   public final ViewBinder createUiModel(ViewArgs args) {
      // The binder comes from the graph's incomingOfferBinder provider; args are not read.
      return (ViewBinder)((Md.o_2)this.graph.providers.incomingOfferBinder).get();
   }
}
