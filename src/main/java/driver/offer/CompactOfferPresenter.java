/*
 * Drives the compact offer screen: it tells the view which buttons and accept state to show, runs
 * an expiry timer with sound, and turns view actions into starting the offer flow, deferring or
 * dismissing. onResume rebuilds the accept state, refreshes the offer, allows exit and subscribes
 * to offer updates through pendingDisposables. onPause cancels the timer and disposes everything
 * tracked there, so each resume starts from an empty map. The timer and sound commands run only
 * when the offer had not been marked notified before this presenter was built.
 */
package driver.offer;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;

import binding.ViewBinder;

import commands.CompactAcceptState;
import commands.CompactCommandEvent;
import commands.CompactOfferCommand;
import app.ui.command.WorkingStateCommand;

import app.di2.AppComponent;

import events.OfferAction;
import events.CompactEvent;
import events.OfferDisposedAction;

import functions.KeyedFunction;

import core.AppContext;

import java.util.Collection;
import java.util.HashMap;

import looper.UiHandler;

import mappers.ScreenMapper;

import mapview.MapPanel;

import modules.ScreenModule;

import observers.OfferObservables;

import orders.Offer;

import prefs.PreferenceKey;

import app.screen.factory.ScreenContext;

import app.dispatch3.DriverSessionPresenter;
import session.PresenterConsumer;

import subscriptions.DisposableMap;

import tasks.PresenterTask;

import usecase.TripUseCase;

import util.Clock;

import viewevents.ViewArgs;
import core.BaseEvent;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;


public final class CompactOfferPresenter extends OfferFlowPresenter {
   /**
    * Handed to the tracker built in onResume; onPause disposes every entry and empties it.
    */
   public final DisposableMap pendingDisposables;
   public final PresenterTask timeoutRunnable;
   /**
    * Value of offer.notified before the constructor set it to true, so only the first presenter
    * built for an offer sees false; when true, resetOfferState schedules no timeout and sends no
    * sound command.
    */
   public final boolean exitAllowed;
   /**
    * Taken from the session's route service; resetOfferState reads the current time from it.
    */
   public final Clock clock;

   public CompactOfferPresenter(AppContext appContext, Offer offer, boolean fullScreen) {
      super(appContext, offer);
      DisposableMap disposableMap = new DisposableMap();
      disposableMap.entries = new HashMap<>();
      this.pendingDisposables = disposableMap;
      this.timeoutRunnable = new PresenterTask(this, 9);
      this.clock = this.driverSession().routeService;
      this.exitAllowed = offer.notified;
      offer.notified = true;
      this.mapper = new ScreenMapper(6);
      // fullScreen ^ true is !fullScreen, so the see-later-as-full button is requested only when
      // the screen is not already full screen.
      this.postCommand(WorkingStateCommand.CUSTOM, new CompactCommandEvent(CompactOfferCommand.SHOW_SEE_LATER_AS_FULL_BUTTON, fullScreen ^ true));
   }

   @Override
   public final void handleState(BaseEvent event) {
      if (event.type == OfferDisposedAction.CUSTOM) {
         // Ordinal 0 starts the offer flow, 1 defers the offer and then dismisses, 2 only
         // dismisses; any other action is ignored.
         int ordinal = ((OfferAction)((CompactEvent)event.payload).type).ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  this.dismiss();
               }
            } else {
               this.tripUseCase.deferOffer((Offer)this.offer);
               this.dismiss();
            }
         } else {
            this.startOfferFlow();
         }
      } else {
         super.handleState(event);
      }

   }

   @Override
   public final void onPause() {
      super.onPause();
      this.handler.removeCallbacks(this.timeoutRunnable);
      // Each tracked subscription is disposed before the map is cleared, so no update reaches the
      // presenter after pause and onResume can add fresh entries.
      HashMap entries = this.pendingDisposables.entries;
      for (Disposable disposable : (Collection<Disposable>)entries.values()) {
         disposable.dispose();
      }

      entries.clear();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.resetOfferState();
      this.refreshOffer();
      this.setAllowExit(true);
      DriverSessionPresenter session = this.driverSession();
      Offer offer = (Offer)this.offer;
      // Observable.just(TRUE) gives watchOffer a single trigger; the KeyedFunction receives
      // pendingDisposables and the same consumer that handles the updates.
      Observable offerUpdates = OfferObservables.watchOffer(session, offer, Observable.just(Boolean.TRUE));
      PresenterConsumer consumer = new PresenterConsumer(this, 22);
      DisposableMap disposableMap = this.pendingDisposables;
      KeyedFunction tracker = new KeyedFunction(9, disposableMap, consumer);
      Observable trackedUpdates = RxJavaPlugins.onAssembly(new lg.d_2(offerUpdates, tracker, 3));
      Consumer onError = Functions.ERROR_CONSUMER;
      // Errors go to Functions.ERROR_CONSUMER, which passes them to the RxJava global error
      // handler.
      trackedUpdates.subscribe(new LambdaObserver(consumer, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
   }

   @Override
   public final void onPreferenceChanged(PreferenceKey key) {
      super.onPreferenceChanged(key);
      // A timezone change redraws the offer info and the map panel through hideOfferView.
      if (key == PreferenceKey.TIMEZONE) {
         this.hideOfferView();
      }

   }

   @Override
   public final void inject(AppComponent component) {
      // screenContext() is called twice, so screenContext and requestHelper each get their own
      // result, each passed to F.n_2.c first.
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
   }

   @Override
   public final void setAllowExit(boolean allowExit) {
      this.allowExit = allowExit;
      this.postCommand(WorkingStateCommand.CUSTOM, new CompactCommandEvent(CompactOfferCommand.ALLOW_EXIT, allowExit));
   }

   @Override
   public final void resetOfferState() {
      UiHandler handler = this.handler;
      PresenterTask timeout = this.timeoutRunnable;
      // Any earlier timer is removed first, so repeated resets leave at most one pending.
      handler.removeCallbacks(timeout);
      Offer offer = (Offer)this.offer;
      Long receivedAt = offer.getReceivedAt();
      Long expiresAt = offer.getExpiresAt();
      // Sound starts automatically only for an unassigned offer with a known expiry.
      boolean autoSound = !offer.isAssigned() && expiresAt != null;
      Clock clock = this.clock;
      // now is read once for the receivedAt branch; the expiry branch reads the clock again.
      long now = clock.now();
      CompactAcceptState acceptState = new CompactAcceptState(expiresAt, receivedAt, autoSound);
      this.postCommand(WorkingStateCommand.CUSTOM, new CompactCommandEvent(CompactOfferCommand.UPDATE_OFFER_ACCEPT_STATE, acceptState));
      if (!this.exitAllowed) {
         WorkingStateCommand stopSound = WorkingStateCommand.STOP_SOUND;
         WorkingStateCommand playSound = WorkingStateCommand.PLAY_SOUND;
         if (expiresAt != null) {
            // Example: expiresAt 8000 ms ahead gives an 8000 ms timer and PLAY_SOUND; an expiry
            // already passed posts STOP_SOUND with FALSE and sets no timer.
            long delay = expiresAt - clock.now();
            if (delay > 0L) {
               handler.postDelayed(timeout, delay);
               this.sendCommand(playSound);
            } else {
               this.postCommand(stopSound, Boolean.FALSE);
            }
         } else {
            // without an expiry time the offer times out 15 seconds after it was received
            long delay;
            if (receivedAt != null) {
               // Example: received 4000 ms ago gives a delay of 11000 ms; with no receivedAt the
               // delay is 0, so the sound is stopped and no timer is set.
               delay = 15000L - (now - receivedAt);
            } else {
               delay = 0L;
            }

            if (delay > 0L) {
               handler.postDelayed(timeout, delay);
               this.sendCommand(playSound);
            } else {
               this.postCommand(stopSound, Boolean.FALSE);
            }
         }
      }

   }

   @Override
   public final void hideOfferView() {
      this.postCommand(WorkingStateCommand.SET_OFFER_INFO, this.offer);
      // The panel is reset before its mode is set and it is refreshed, so the redraw starts from a
      // cleared panel.
      this.panel.reset();
      MapPanel panel = this.panel;
      panel.setMode(3);
      panel.refresh(true, true);
   }

   @Override
   public final ViewBinder createUiModel(ViewArgs args) {
      // The binder comes from the graph's compactOfferBinder provider; args are not read.
      return (ViewBinder)((Md.o_2)this.graph.providers.compactOfferBinder).get();
   }
}
