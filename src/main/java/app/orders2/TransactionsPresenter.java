/*
 * Presents one of two lists, chosen by mode: mode 1 builds a transaction history grouped by month,
 * and mode 0 a jobs list kept in a GroupedItems cache. In both modes pendingLoad holds the running
 * load's subscription and acts as a guard, so a new page is requested only when no load is
 * running. currentGeneration is a paging cursor that counts down toward zero as older pages are
 * requested. onStart begins the first load or shows stored data and subscribes to updates, onEvent
 * handles close, open and paging actions, and onStop disposes the running load. Each arriving page
 * is merged into transactionCache, and the whole cache is posted to the view.
 */
package app.orders2;

import api.BalanceDirection;
import api.ChargeKind;
import api.OrdersRequest;
import api.TimingEntry;
import api.TransactionsPage;
import api.TransactionsRequest;
import balance.Balance;
import app.ui.binding.BoundView;
import bubble.SessionMapper;
import cache.GroupedItems;
import commands.JobsCommand;
import common.Identifiable;
import components.ScreenComponent;
import core.AppContext;
import app.driver.credit.CreditInfoFlow;
import creditui.CreditView;
import creditui.CreditViewListener;
import app.data.DataHolder;
import app.di2.AppComponent;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch3.TaskDispatcher;
import rx.DisposableUtils;
import factories.ListFactory;
import app.wallet.flow.ScreenFlow;
import handlers.ResultHandler;
import hosts.Refreshable;
import labels.WalletStrings;
import logging.LogLevel;
import mappers.ResponseMapper;
import app.orders.model.OrderKey;
import app.orders.model.TransactionType;
import model.Amount;
import model.CurrencyCode;
import model.Money;
import orders.Order;
import orders.OrderItem;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenSupplier;
import settings.SettingChange;
import app.wallet.event.TransactionsEventKind;
import statement.TransactionsState;
import strings.CreditStrings;
import app.numberformat.SwitchSupplier;
import app.dispatch4.TaskRunner2;
import app.ui2.TransactionsAction;
import transactions.TransactionEvent;
import events.TripEvent;
import events.TripListAction;
import util.Checks;
import utils.DateUtils;
import app.ui.screen.ViewHost;
import core.BaseEvent;
import app.inappmessaging.ComponentHolder;
import app.inappmessaging.MultiTypeCallback;
import widgets.ActionButton;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Mode 1 shows the transaction history, any other mode the list of jobs.
 */
public final class TransactionsPresenter extends BaseScreen {
   /**
    * Set by inject and used to launch detail screens; it is null until inject runs.
    */
   public ScreenContext interactor;
   /**
    * Null or disposed means no load is running; loadTransactions, the paging event, updateProgress
    * and updateEmptyState all check this.
    */
   public Disposable pendingLoad;
   public final int mode;
   /**
    * Holds a TreeMap from month key to transaction list in mode 1 and a GroupedItems otherwise;
    * the casts in each mode branch depend on this pairing.
    */
   public final Object transactionCache;
   /**
    * Starts at -1 until a first page sets it; older pages are requested only while it is above
    * zero.
    */
   public long currentGeneration;

   public TransactionsPresenter(AppContext context, int mode) {
      super(context);
      this.mode = mode;
      switch(mode) {
      case 1:
         // Reverse key order makes iteration start from the latest month key.
         this.transactionCache = new TreeMap(Collections.reverseOrder());
         this.currentGeneration = -1L;
         this.initializer = new ScreenInitializer(16);
         break;
      default:
         this.transactionCache = new GroupedItems(5, (byte)0);
         this.currentGeneration = -1L;
         this.initializer = new ScreenInitializer(3);
      }
   }

   @Override
   public final void onEvent(BaseEvent event) {
      Object found = null;
      switch(this.mode) {
      case 0: {
         BaseEvent tripEvent = (TripEvent)event;
         int ordinal = ((TripListAction)tripEvent.action).ordinal();
         if (ordinal != 0) {
            if (ordinal == 1) {
               Money orderId = (Money)tripEvent.payload;
               ScreenContext screenContext = this.interactor;
               // Finds the job by scanning the index keys for an id equal to the payload. If none
               // matches, found stays null and the launched screen receives a null order.
               Iterator iterator = ((HashMap)((GroupedItems)this.transactionCache).index).keySet().iterator();

               while(iterator.hasNext()) {
                  Identifiable item = (OrderItem)iterator.next();
                  Money itemId = item.getId();
                  Money defaultId = Money.DEFAULT;
                  if (Objects.equals(itemId, orderId)) {
                     found = item;
                     break;
                  }
               }

               Order order = (Order)found;
               screenContext.launch(this, new ScreenSupplier(screenContext, order, 7), new ActivityLauncher(screenContext, 28)).start();
               return;
            }

            // Pages only while the screen is active and the cursor is above zero: a cursor of 5
            // requests generation 4. This branch does not move the cursor itself.
            if (ordinal == 2 && this.isActive()) {
               long generation = this.currentGeneration;
               if (generation > 0L) {
                  this.loadTransactions(generation - 1L);
               }
            }
         } else {
            this.close();
         }
         return;
      }
      default: {
         BaseEvent transactionEvent = (TransactionEvent)event;
         int ordinal = ((TransactionsAction)transactionEvent.action).ordinal();
         if (ordinal != 0) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  Disposable pending = this.pendingLoad;
                  // Loads the next older page only when no load is running, the cursor is above
                  // zero and the screen is active, so paging events that arrive during a load are
                  // dropped.
                  if ((pending == null || pending.isDisposed()) && this.currentGeneration > 0L && this.isActive()) {
                     DriverSessionPresenter session = this.session();
                     long generation = this.currentGeneration - 1L;
                     // The cursor moves before the load starts: a cursor of 3 requests generation
                     // 2, and the cursor stays at 2 whatever the load returns.
                     this.currentGeneration = generation;
                     DataHolder store = session.transactionStore;
                     Maybe source;
                     if (generation < 0L) {
                        source = RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);
                     } else {
                        List cached = (List)store.primary;
                        // The in-memory list is reused when its first entry belongs to the
                        // requested generation. A non-null cached list must not be empty, because
                        // get(0) throws on an empty list.
                        if (cached != null && ((TimingEntry)cached.get(0)).generation.longValue() == generation) {
                           source = Maybe.just((List)store.primary);
                        } else {
                           String key = store.buildGenerationKey(generation);
                           DriverSessionPresenter owner = (DriverSessionPresenter)store.secondary;
                           owner.logger.info("Reading transactions from local storage. Generation=" + generation);

                           try {
                              // Next, the code tries the page saved locally under this
                              // generation's key.
                              TransactionsPage page = (TransactionsPage)DriverSessionPresenter.readLocalMessage(owner, key);
                              if (page != null) {
                                 found = page.items;
                              }
                           } catch (IOException e) {
                              // A read failure is logged at debug level and this generation's
                              // stored transactions are removed. The code then falls through to
                              // the network request, as if nothing had been stored.
                              String message = "Can not read transactions from local storage. generation = " + generation;
                              owner.logger.log(LogLevel.DEBUG, e, message);
                              store.removeTransactions(generation);
                           }

                           if (found != null) {
                              source = Maybe.just(found);
                           } else {
                              Long requested = generation;
                              TransactionsRequest request = new TransactionsRequest();
                              request.generation = requested;
                              Maybe response = owner.requestTransactions(request);
                              ResponseMapper mapper = new ResponseMapper(24);
                              // As a last resort the generation is requested from the server; the
                              // response is flattened by ResponseMapper, and each result is passed
                              // through a TaskDispatcher bound to the store.
                              source = RxJavaPlugins.onAssembly(new MaybeFlatten(response, mapper)).map(new TaskDispatcher(store, 0));
                           }
                        }
                     }

                     Maybe tracked = source.doOnSubscribe(new ActionConsumer(this, 0));
                     TaskRunner2 runner = new TaskRunner2(this, 11);
                     // Every source is tracked the same way: ActionConsumer kind 0 runs on
                     // subscribe, TaskRunner2 kind 11 on finish, and ActionConsumer kind 1
                     // receives the page, the same consumer onStart uses for live updates. Errors
                     // go to RxJava's global error handler.
                     this.pendingLoad = (Disposable)RxJavaPlugins.onAssembly(new MaybeDoFinally(tracked, runner)).subscribe(new ActionConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                  }
               }
            } else {
               OrderKey item = (OrderKey)transactionEvent.payload;
               ScreenContext screenContext = this.interactor;
               // The detail screen's subscription is added to the screen's disposables, so it is
               // released together with the screen.
               Disposable[] started = new Disposable[]{screenContext.launch(this, new SwitchSupplier(19, screenContext, item), new ResultHandler(screenContext, 21)).start()};
               this.disposables.addAll(started);
            }
         } else {
            this.close();
         }
         return;
      }
      }
   }

   @Override
   public final void onStop() {
      switch(this.mode) {
      case 0:
         super.onStop();
         // Disposing stops any load still running, and the guard in loadTransactions then sees a
         // disposed subscription, so the next onStart can start a new load.
         DisposableUtils.dispose(this.pendingLoad);
         break;
      default:
         super.onStop();
         DisposableUtils.dispose(this.pendingLoad);
      }

   }

   @Override
   public final void onStart() {
      switch(this.mode) {
      case 0:
         super.onStart();
         // Mode 0 starts a load with generation -1, updates the progress and empty indicators
         // against the new pendingLoad, and shows the groups the cache already holds.
         this.loadTransactions(-1L);
         this.updateProgress();
         this.updateEmptyState();
         this.post(JobsCommand.SHOW_JOBS, (TreeMap)((GroupedItems)this.transactionCache).groups);
         break;
      default:
         super.onStart();
         List transactions = this.session().getTariffList();
         // The cursor comes from the first entry of the session's stored list. An empty or missing
         // list leaves it at -1, and paging events do nothing while it stays there.
         if (Checks.isNotEmpty(transactions)) {
            this.currentGeneration = ((TimingEntry)transactions.get(0)).generation;
            this.showTransactions(transactions);
         }

         Observable updates = this.session().transactionUpdates;
         ActionConsumer consumer = new ActionConsumer(this, 1);
         Consumer onError = Functions.ON_ERROR_MISSING;
         // Live updates go to the same page consumer as paging, and the observer is added to
         // disposables so it ends with the screen.
         LambdaObserver observer = new LambdaObserver(consumer, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
         updates.subscribe(observer);
         Disposable[] started = new Disposable[]{observer};
         this.disposables.addAll(started);
      }

   }

   @Override
   public void onTimezoneChanged(SettingChange change) {
      switch(this.mode) {
      case 0:
         if (change == SettingChange.TIMEZONE) {
            // Rebuilds the groups after a time zone change
            GroupedItems cache = (GroupedItems)this.transactionCache;
            // The groups are copied before clearing because the items are re-added from the copy;
            // re-adding each one through cache.add rebuilds the groups and the index from scratch.
            TreeMap snapshot = new TreeMap((TreeMap)cache.groups);
            ((TreeMap)cache.groups).clear();
            ((HashMap)cache.index).clear();
            Iterator iterator = snapshot.keySet().iterator();

            while(iterator.hasNext()) {
               for (OrderItem item : (List<OrderItem>)snapshot.get((Long)iterator.next())) {
                  cache.add(item);
               }
            }

            this.post(JobsCommand.SHOW_JOBS, (TreeMap)cache.groups);
         }
         return;
      default:
         return;
      }
   }

   @Override
   public final void inject(AppComponent component) {
      switch(this.mode) {
      case 0: {
         // Both modes take the screen context from the component and store it for launching
         // screens later.
         ScreenContext screenContext = ((ScreenComponent)component.components).screenContext();
         F.n_2.c(screenContext);
         this.interactor = screenContext;
         break;
      }
      default: {
         ScreenContext screenContext = ((ScreenComponent)component.components).screenContext();
         F.n_2.c(screenContext);
         this.interactor = screenContext;
      }
      }

   }

   /**
    * Requests a page of orders for the given generation, and does nothing if a load is already
    * running. The response is flat-mapped through SessionMapper, with LoadListener 0 on finish and
    * LoadObserver 0 on success, then reduced by a MultiFunction of kind 0 to the earliest
    * timestamp, which LoadObserver 1 receives. An empty order list gives no timestamp and skips
    * that observer. LoadListener 1 runs last.
    */
   public void loadTransactions(long generation) {
      Disposable pending = this.pendingLoad;
      if (pending != null && !pending.isDisposed()) {
         return;
      }

      DriverSessionPresenter session = this.session();
      Long requested = generation;
      OrdersRequest request = new OrdersRequest();
      request.generation = requested;
      Single response = session.requestOrders(request);
      SessionMapper mapper = new SessionMapper(session, 4);
      Single mapped = RxJavaPlugins.onAssembly(new SingleFlatMap(response, mapper));
      LoadListener listener = new LoadListener(this, 0);
      Single observed = RxJavaPlugins.onAssembly(new SingleDoFinally(mapped, listener));
      LoadObserver observer = new LoadObserver(this, 0);
      Single handled = RxJavaPlugins.onAssembly(new SingleDoOnSuccess(observed, observer));
      MultiFunction earliest = new MultiFunction(0);
      this.pendingLoad = (Disposable)RxJavaPlugins.onAssembly(new SingleFlatMapMaybe(handled, earliest)).doFinally(new LoadListener(this, 1)).subscribe(new LoadObserver(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
      // These read pendingLoad right after subscribe, so the progress indicator shows while the
      // request runs.
      this.updateProgress();
      this.updateEmptyState();
   }

   /**
    * Adds each entry to its month group and posts the whole map. The cache is never cleared here,
    * so pages accumulate and the view always receives every month loaded so far. A null list is
    * ignored and nothing is posted.
    */
   public void showTransactions(List transactions) {
      if (transactions != null) {
         TreeMap groups = (TreeMap)this.transactionCache;
         Iterator iterator = transactions.iterator();

         while(iterator.hasNext()) {
            TimingEntry entry = (TimingEntry)iterator.next();
            Money id = entry.money;
            Amount amount = new Amount(entry);
            Long value = entry.value;
            CurrencyCode currency = entry.currency;
            Amount total = new Amount(value, currency);
            ChargeKind operation = entry.category;
            BalanceDirection credit = BalanceDirection.CREDIT;
            TransactionType type = TransactionType.PAYMENT;
            TransactionType topUp = TransactionType.TOP_UP;
            // Without an operation type, credited entries count as top-ups
            if (operation == null) {
               if (entry.direction == credit) {
                  type = topUp;
               }
            } else {
               // With an operation type, ordinal 1 is always a top-up, ordinals 16 and 32 are
               // fines, and ordinal 39 is a top-up only when credited; anything else stays a
               // payment. For example, ordinal 39 with a non-credit direction is a payment.
               int ordinal = operation.ordinal();
               if (ordinal == 1) {
                  type = topUp;
               } else if (ordinal == 16 || ordinal == 32) {
                  type = TransactionType.FINE;
               } else if (ordinal == 39 && entry.direction == credit) {
                  type = topUp;
               }
            }

            // The timestamp sets both the item's time and its month key; entries from the same
            // month share one list, created on first use.
            long timestamp = entry.timestamp;
            OrderKey item = new OrderKey(id, amount, total, type, entry.category, entry.direction, timestamp, entry.comment);
            ((List)groups.computeIfAbsent(DateUtils.toMonthKey(timestamp), new ListFactory(6))).add(item);
         }

         // The flag is false only when no month holds any entry, counting earlier pages too.
         boolean hasTransactions = !groups.isEmpty();
         this.post(TransactionsEventKind.SHOW_PAGE, new TransactionsState(groups, hasTransactions));
      }

   }

   public void updateEmptyState() {
      Disposable pending = this.pendingLoad;
      // The empty placeholder shows only when no load is running and the job groups are empty, so
      // it never appears during a load.
      boolean empty = (pending == null || pending.isDisposed()) && ((TreeMap)((GroupedItems)this.transactionCache).groups).isEmpty();
      this.post(JobsCommand.SHOW_NO_ORDERS, empty);
   }

   public void updateProgress() {
      Disposable pending = this.pendingLoad;
      // Progress shows while the load subscription is live.
      boolean loading = pending != null && !pending.isDisposed();
      this.post(JobsCommand.SHOW_PROGRESS, loading);
   }

   @Override
   public final BoundView createView(ViewHost container) {
      switch(this.mode) {
      case 0: {
         // Mode 0 builds a credit information view seeded with the current balance, hides its
         // progress indicator and points both button actions at listeners on the same flow.
         AppComponent options = this.session().tariffOptions;
         CreditInfoFlow flow = new CreditInfoFlow(container, 1);
         flow.pendingBalance = (Balance)options.balanceProvider.get();
         CreditStrings strings = flow.creditStrings();
         CreditView view = (CreditView)flow.view;
         view.toolbar.setValue(flow.icons.get("ARROW_LEFT"));
         view.titleLabel.setValue(strings.titleText());
         view.progress.setVisible(false);
         view.descriptionLabel.setValue(strings.descriptionText());
         ActionButton button = view.actionButton;
         button.primaryAction = new CreditViewListener(flow);
         Object host = button.host;
         // Refreshing the host after each assignment makes the button show the new action; with no
         // host attached, the action is kept but nothing is refreshed.
         if (host != null) {
            ((Refreshable)host).refresh();
         }

         button = view.actionButton;
         button.secondaryAction = new CreditViewListener(flow);
         host = button.host;
         if (host != null) {
            ((Refreshable)host).refresh();
         }

         return flow;
      }
      default: {
         // Other modes build a wallet view with an accent-tinted toolbar and a list listener bound
         // to the flow, set the two button actions separately under the same refresh rule, then
         // set the footer text.
         ScreenFlow flow = new ScreenFlow(container, 9);
         WalletStrings strings = flow.labels();
         ComponentHolder view = (ComponentHolder)flow.view;
         view.toolbar.setValue(flow.icons.get("ARROW_LEFT"));
         view.toolbar.setTint(flow.theme.colors().accent());
         view.titleLabel.setValue(strings.titleText());
         view.list.setListener(new MultiTypeCallback(flow));
         ActionButton button = view.actionButton;
         button.secondaryAction = new TaskDispatcher(flow, 3);
         Object host = button.host;
         if (host != null) {
            ((Refreshable)host).refresh();
         }

         button = view.actionButton;
         button.primaryAction = new MultiTypeCallback(1);
         host = button.host;
         if (host != null) {
            ((Refreshable)host).refresh();
         }

         view.footerLabel.setValue(strings.footerText());
         return flow;
      }
      }
   }
}
