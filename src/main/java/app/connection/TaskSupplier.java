/*
 * Packs many small operations into one Supplier: caseId picks a branch, target and argument supply
 * its inputs, and get returns the branch's result, usually an RxJava source and for case 22 an
 * exception. Branches cover login replies, picker filtering, profile and order requests, order
 * cancellation, cached preferences, payment merging, provider fallback chains, wallet lookup,
 * envelope processing and reCAPTCHA tokens. Case 0 uses a case 22 supplier as its lazy error
 * source, and cases 5, 6 and 7 share an OrderFlow's cancelState in that order. Every Throwable
 * raised while a branch runs is rethrown unchanged.
 */
package app.connection;

import io.reactivex.rxjava3.core.Single;


import accounts.AccountRepository;

import acks.AckAction;

import actions.DeferredCancel;

import app.orders2.CallbackAdapter;

import android.location.Geocoder;

import api.SessionApi;

import io.reactivex.rxjava3.functions.Supplier;

import app.task.MultiplexTaskHandler;

import cancel.OrderActions;
import cancel.OrderCallback3;
import cancel.OrderCallback4;
import cancel.OrderFlow;

import captcha.DispatchKey;
import captcha.ReCaptchaV3Manager;
import captcha.RecaptchaClient;

import app.dispatch4.ChannelHub;

import clients.OrderClient;

import compat.Helpers;

import app.bridge.Dispatcher;

import app.profile.DocumentKey;

import drivers.DriverState;
import drivers.DriverStateSource;

import envelopes.EnvelopeHandler;
import envelopes.Payload;

import errors.MapException;

import factories.CompletableProvider;

import app.map.overlay.PredicateFilter;

import app.core2.CardFlow;
import flows.CaseFilter;
import flows.OrderService;

import app.platform.GeocodingSource;
import geo.LookupFunction;

import handlers.DispatchTask2;

import handling.MessageDispatch;


import indices.IndexPair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;


import app.logging.Logger;

import app.numberformat.CaseMapper;

import mapping.OrderStatusMapper;

import protocol.Message;

import model.CancelReason;
import model.DriverContext;
import model.DriverProfileState;
import model.DriverStatusState;
import model.OrderDetails;
import model.OrderEntry;
import model.OrderIdRequest;
import model.OrderRange;
import model.OrderRequest;
import domain.OrderStatus;
import model.PaymentEvent;
import model.ProfileConfig;
import model.RouteSpec;

import network.ApiConnection;

import orders.Order;
import orders.RouteSummary;

import ordering.EnvelopeComparator;

import pairs.MutablePair;

import bratetix.InitialHeaderRow;
import bratetix.PickerRow;
import bratetix.RowFilter;

import prefs.PrefsCache;
import prefs.PrefsReader;

import model.Amount;
import proto.DetailsRequest;
import proto.Envelope;
import geo.GeoPoint;
import proto.InfoRequest;
import model.Money;
import proto.PaymentRecord;
import proto.ProfileUpdate;
import proto.LoginSuccess;
import proto.StringRequest;

import registry.CallRegistry;
import app.runtime.DispatchTask;
import registry.IndexMapper;
import registry.SessionMapper;
import registry.SessionRunner;
import registry.TaskRegistry;

import scopes.DriverScope;

import session.Session;

import states.CancelState;

import storage.WalletCache;

import transport.Connection;

import app.util.KeyedValue;
import util.Limits;
import util.ModelUtils;


import wallets.WalletQuery;

import wrappers.SessionHolder;
import wrappers.SessionWrapper;
import wrappers.WalletFunction;
import wrappers.WalletStore;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableErrorSupplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.FlowableConcatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.Optional;

/**
 * The three fields are fixed at construction and get casts target and argument to the types its
 * branch expects, so a wrong pairing surfaces as a ClassCastException when get runs.
 */
public final class TaskSupplier implements Supplier {
   /**
    * Branch selector in get: 0 to 22 each have a case, and any other value falls into the
    * reCAPTCHA default.
    */
   public final int caseId;
   /**
    * Receiver of the branch's work; for case 22 it is the message format string instead.
    */
   public final Object target;
   /**
    * Per-call input such as a message, key, order, amount or id; for case 22 it is the Object
    * array of format arguments.
    */
   public final Object argument;

   public TaskSupplier(int caseId, Object target, Object argument) {
      this.caseId = caseId;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Several branches change shared state while get builds the result, not when it is subscribed:
    * case 0 records the login flag, case 4 resets the flow, case 8 fills the cache, case 10 merges
    * a payment, case 21 advances the cursor.
    */
   @Override
   public final Object get() {
      // The catch turns any Throwable, checked ones included, into an undeclared throw, so callers
      // see the original exception type.
      try {
         // Only case 10 fills this; it stays null when the order is not found.
         Order foundOrder = null;
         switch (this.caseId) {
            // Handles the first message after login: only a login reply is let through.
            case 0:
               {
                  ConnectionManager controller = (ConnectionManager) this.target;
                  Message message = (Message) this.argument;
                  Completable result;
                  // Id 129 marks a LoginSuccess; the cast below relies on that pairing.
                  if (message.getId() == 129) {
                     LoginSuccess loginSuccess = (LoginSuccess) message;
                     // The flag is stored for both outcomes, while the carried state is applied
                     // only on acceptance.
                     controller.setLoginAccepted(loginSuccess.accepted);
                     if (loginSuccess.accepted) {
                        controller.applyState(loginSuccess.state, true);
                     }
                     result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
                  } else {
                     // Any other message becomes a failed Completable whose error a case 22
                     // supplier builds on subscription, with the message as the single format
                     // argument.
                     Object[] args = {message};
                     int code = MapException.code;
                     TaskSupplier errorSupplier = new TaskSupplier(22, "Unexpected message received before login is succeeded: {}", args);
                     result = RxJavaPlugins.onAssembly(new CompletableErrorSupplier(errorSupplier));
                  }
                  return result;
               }
            case 1:
               {
                  ConnectionManager controller = (ConnectionManager) this.target;
                  Maybe result;
                  // When the manager is not ready nothing is sent and the empty Maybe completes
                  // without a value.
                  if (controller.ready) {
                     StringRequest request = new StringRequest();
                     request.value = (String) this.argument;
                     result = controller.requestLogin(request);
                  } else {
                     result = RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);
                  }
                  return result;
               }
            case 2:
               {
                  // Input pairs a map from initial character to picker rows with the search text.
                  KeyedValue input = (KeyedValue) this.argument;
                  Map rowsByInitial = (Map) input.key;
                  String query = (String) input.value;
                  ArrayList sections = new ArrayList<>();
                  Predicate predicate;
                  selectFilter: {
                     // Blank text selects a PredicateFilter; other text picks a RowFilter mode by
                     // whether it parses as an int: "42" gives mode 0, "ab" gives mode 1, and
                     // "99999999999" overflows int and also gives mode 1.
                     if (ModelUtils.isBlank(query)) {
                        predicate = new PredicateFilter(10);
                     } else {
                        try {
                           Integer.parseInt(query);
                        } catch (Exception notNumeric) {
                           predicate = new RowFilter(query, 1);
                           break selectFilter;
                        }
                        predicate = new RowFilter(query, 0);
                     }
                  }
                  // Ends as the position of the last enabled matching row, or null when none is
                  // enabled; rows A:[a1 enabled], B:[b1 no match], C:[c1 disabled, c2 enabled]
                  // give sections A and C and selection (1, 1).
                  IndexPair selection = null;
                  int sectionIndex = 0;
                  for (Map.Entry entry : (Set<Map.Entry>) rowsByInitial.entrySet()) {
                     ArrayList matchingRows = new ArrayList<>();
                     int rowIndex = 0;
                     for (PickerRow row : (List<PickerRow>) entry.getValue()) {
                        if (predicate.test(row)) {
                           matchingRows.add(row);
                           if (row.isEnabled()) {
                              selection = new IndexPair(sectionIndex, rowIndex);
                           }
                           // Counted only for matching rows, so the row index points into
                           // matchingRows, not into the original list.
                           rowIndex++;
                        }
                     }
                     // A section with no matches is dropped and does not advance sectionIndex,
                     // keeping selection indices aligned with the sections list.
                     if (!matchingRows.isEmpty()) {
                        char initial = (Character) entry.getKey();
                        InitialHeaderRow header = new InitialHeaderRow(initial);
                        sections.add(new KeyedValue(header, matchingRows));
                        sectionIndex++;
                     }
                  }
                  return Single.just(new KeyedValue(sections, selection));
               }
            case 3:
               {
                  Dispatcher dispatcher = (Dispatcher) this.target;
                  DocumentKey key = (DocumentKey) this.argument;
                  Money id = key.document;
                  ProfileUpdate update = new ProfileUpdate();
                  // Address fields map by position, not by name: street to value, city to name,
                  // zip to note and country to description.
                  update.id = id;
                  update.value = key.street;
                  update.name = key.city;
                  update.note = key.zip;
                  update.description = key.country;
                  // The dispatcher's target must be a Session; the update is sent through it.
                  return ((Session) (SessionApi) dispatcher.target).sendUpdate(update);
               }
            case 4:
               {
                  OrderFlow flow = (OrderFlow) this.target;
                  // Clears any earlier cancellation data before the new order is stored.
                  flow.config = null;
                  flow.cancelState = null;
                  Order order = (Order) this.argument;
                  flow.order = order;
                  OrderService service = (OrderService) flow.service;
                  // The id is taken before refresh is called, so the request uses the id the order
                  // held beforehand.
                  Money orderId = order.getInfo().id;
                  order.refresh();
                  OrderClient client = (OrderClient) ((CallbackAdapter) service.adapter).target;
                  OrderIdRequest request = new OrderIdRequest(orderId);
                  Single response = ((ApiConnection) client.connection).channel.send(request);
                  OrderCallback3 firstCallback = new OrderCallback3(flow, 1);
                  // Wrapping order decides callback timing: mode 1 on subscribe, mode 2 on success
                  // or mode 3 on error, and the doFinally callback last, since doFinally runs
                  // after passing the signal downstream.
                  Single firstStep = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(response, firstCallback));
                  OrderCallback4 secondCallback = new OrderCallback4(flow, 0);
                  Single secondStep = RxJavaPlugins.onAssembly(new SingleDoFinally(firstStep, secondCallback));
                  OrderCallback3 thirdCallback = new OrderCallback3(flow, 2);
                  Single thirdStep = RxJavaPlugins.onAssembly(new SingleDoOnSuccess(secondStep, thirdCallback));
                  OrderCallback3 fourthCallback = new OrderCallback3(flow, 3);
                  return RxJavaPlugins.onAssembly(new SingleDoOnError(thirdStep, fourthCallback)).ignoreElement().onErrorComplete(); // told: ends there (the page's subscribe has no error handler)
               }
            case 5:
               {
                  OrderFlow flow = (OrderFlow) this.target;
                  CancelReason reason = (CancelReason) this.argument;
                  // Starts a cancellation: the reason is mapped to an order status and stored with
                  // the configured amount in a fresh CancelState that cases 6 and 7 later read.
                  OrderStatus status = OrderStatusMapper.toStatus(reason);
                  CancelState cancelState = new CancelState(status, reason);
                  flow.cancelState = cancelState;
                  // Precondition: flow.config must be set again after case 4 cleared it, or this
                  // read throws NullPointerException.
                  cancelState.amount = ((ProfileConfig) flow.config).amount;
                  Completable result;
                  // A custom reason only asks the actions for more input and completes; case 6
                  // then supplies the comment and defers the cancel.
                  if (reason.equals(CancelReason.CUSTOM_REASON)) {
                     ((OrderActions) flow.actions).onCustomReason();
                     result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
                  } else {
                     // Deferred, so the cancel request is built only when the Completable is
                     // subscribed.
                     DeferredCancel cancel = new DeferredCancel(flow, 5);
                     result = RxJavaPlugins.onAssembly(new CompletableDefer(cancel));
                  }
                  return result;
               }
            case 6:
               {
                  OrderFlow flow = (OrderFlow) this.target;
                  ((CancelState) flow.cancelState).comment = (String) this.argument;
                  // Same deferred cancel as case 5, now with the comment set; cancelState must
                  // already exist from case 5.
                  DeferredCancel cancel = new DeferredCancel(flow, 5);
                  return RxJavaPlugins.onAssembly(new CompletableDefer(cancel));
               }
            case 7:
               {
                  OrderFlow flow = (OrderFlow) this.target;
                  // Compares the argument amount with the one captured in case 5.
                  Amount expected = ((CancelState) flow.cancelState).amount;
                  int scale = Limits.defaultScale;
                  Amount actual = (Amount) this.argument;
                  Completable result;
                  // Amounts match when both references are equal, nulls included, or both are
                  // non-null with equal value and currency: 10.00 USD against 10.00 USD submits,
                  // while 10.00 EUR or a null on one side reports a mismatch.
                  if (actual == expected || actual != null && expected != null && java.util.Objects.equals(actual.value, expected.value) && actual.currency.equals(expected.currency)) {
                     ((CancelState) flow.cancelState).confirmed = true;
                     // confirmed is set just above, before submit builds its Completable.
                     result = flow.submit();
                  } else {
                     ((OrderActions) flow.actions).onAmountMismatch();
                     result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
                  }
                  return result;
               }
            case 8:
               {
                  PrefsReader reader = (PrefsReader) this.target;
                  String key = (String) this.argument;
                  // Reads the preference at get time; a hit is logged and copied into the shared
                  // PrefsCache map before being emitted, while a miss leaves the cache untouched
                  // and returns an empty Maybe.
                  String value = reader.preferences.getString(key, null);
                  Maybe result;
                  if (value != null) {
                     String message = Helpers.concat("Got value for ", key, " = ", value, " from disk");
                     PrefsCache.logger.debug(message);
                     PrefsCache.cache.put(key, value);
                     result = Maybe.just(value);
                  } else {
                     result = RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);
                  }
                  return result;
               }
            case 9:
               // Looks up the order by id; a null result becomes an empty Maybe.
               return Maybe.fromOptional(Optional.ofNullable((Order) ((ChannelHub) this.target).handler.find((Money) this.argument)));
            case 10:
               {
                  ChannelHub hub = (ChannelHub) this.target;
                  PaymentEvent event = (PaymentEvent) this.argument;
                  Money orderId = event.orderId;
                  PaymentRecord payment = event.payment;
                  Order order = (Order) hub.handler.find(orderId);
                  // An unknown order id changes nothing and yields an empty Maybe.
                  if (order != null) {
                     DriverContext context = order.getInfo().context;
                     // Replace the payment with the same id, or append it.
                     replacePayment: {
                        if (context.payments != null) {
                           for (int i = 0; i < context.payments.size(); i++) {
                              // Matches by payment id with equals and replaces the first hit in
                              // place, keeping its position: payments [p1, p2] with an incoming p2
                              // stay two long, while an incoming p3 makes [p1, p2, p3].
                              if (((PaymentRecord) context.payments.get(i)).id.equals(payment.id)) {
                                 context.payments.set(i, payment);
                                 break replacePayment;
                              }
                           }
                        }
                        // A missing list is created only when a payment must be appended.
                        if (context.payments == null) {
                           context.payments = new ArrayList<>();
                        }
                        context.payments.add(payment);
                     }
                     foundOrder = order;
                  }
                  return Maybe.fromOptional(Optional.ofNullable(foundOrder));
               }
            case 11:
               {
                  TaskRegistry registry = (TaskRegistry) this.target;
                  Function callback = (Function) this.argument;
                  // The shared index is handed to the deferred task, the retry predicate and the
                  // success handler, so all three see the same position in the snapshot.
                  AtomicInteger index = new AtomicInteger(0);
                  ArrayList providers = TaskRegistry.providers;
                  ArrayList snapshot;
                  // Copied under the list's own lock, so registrations made later do not change
                  // this chain's length or order.
                  synchronized (providers) {
                     snapshot = new ArrayList<>(providers);
                  }
                  int size = snapshot.size();
                  DispatchTask task = new DispatchTask(snapshot, index, callback, 0);
                  // Up to size subscriptions: one first try plus size - 1 retries while the
                  // predicate allows, so three providers give at most three attempts; with no
                  // providers size - 1 is -1, which retry rejects with IllegalArgumentException.
                  Single chain = RxJavaPlugins.onAssembly(new SingleDefer(task)).retry(size - 1, new IndexMapper(index, 0));
                  DispatchTask2 resultMapper = new DispatchTask2(registry, snapshot, index, 17);
                  return RxJavaPlugins.onAssembly(new SingleDoOnSuccess(chain, resultMapper));
               }
            case 12:
               {
                  // Same fallback pattern as case 11, over CallRegistry.calls with the multiplex
                  // handler and mode 1 helpers.
                  CallRegistry registry = (CallRegistry) this.target;
                  MultiplexTaskHandler handler = (MultiplexTaskHandler) this.argument;
                  AtomicInteger index = new AtomicInteger(0);
                  ArrayList calls = CallRegistry.calls;
                  ArrayList snapshot;
                  synchronized (calls) {
                     snapshot = new ArrayList<>(calls);
                  }
                  int size = snapshot.size();
                  DispatchTask task = new DispatchTask(snapshot, index, handler, 1);
                  Single chain = RxJavaPlugins.onAssembly(new SingleDefer(task)).retry(size - 1, new IndexMapper(index, 1));
                  DispatchTask2 resultMapper = new DispatchTask2(registry, snapshot, index, 18);
                  return RxJavaPlugins.onAssembly(new SingleDoOnSuccess(chain, resultMapper));
               }
            case 13:
               {
                  SessionRunner runner = (SessionRunner) ((SessionWrapper) this.target).runner;
                  Money orderId = (Money) this.argument;
                  OrderRequest request = new OrderRequest(orderId);
                  InfoRequest info = new InfoRequest();
                  try {
                     // A serialization failure returns a failed Single instead of throwing from
                     // get.
                     request.payload = ModelUtils.serialize(info);
                  } catch (IOException e) {
                     return Single.error(e);
                  }
                  // The reply is mapped by SessionMapper mode 0; case 14 uses mode 2 for the
                  // details reply.
                  Single response = runner.connection.channel.send(request);
                  SessionMapper mapper = new SessionMapper(runner, 0);
                  return RxJavaPlugins.onAssembly(new SingleMap(response, mapper));
               }
            case 14:
               {
                  // Mirrors case 13 with a DetailsRequest payload and a SessionHolder target.
                  SessionRunner runner = (SessionRunner) ((SessionHolder) this.target).runner;
                  Money orderId = (Money) this.argument;
                  OrderRequest request = new OrderRequest(orderId);
                  DetailsRequest details = new DetailsRequest();
                  try {
                     request.payload = ModelUtils.serialize(details);
                  } catch (IOException e) {
                     return Single.error(e);
                  }
                  Single response = runner.connection.channel.send(request);
                  SessionMapper mapper = new SessionMapper(runner, 2);
                  return RxJavaPlugins.onAssembly(new SingleMap(response, mapper));
               }
            case 15:
               {
                  // Checks that every order entry matches the driver's current status and is
                  // listed in the range ids.
                  DriverScope scope = (DriverScope) ((DriverStateSource) this.target).scope;
                  DriverState state = scope.context.provider.state;
                  ArrayList entries = ((OrderDetails) state.details).entries;
                  ArrayList ids = ((OrderRange) state.range).ids;
                  // Missing ids count as an empty list, so any entry then fails the check.
                  if (ids == null) {
                     ids = new ArrayList<>();
                  }
                  DriverStatusState status = ((DriverProfileState) scope.context.provider.state.profile).state.status;
                  Completable result;
                  for (OrderEntry entry : (List<OrderEntry>) ModelUtils.nullSafe(entries)) {
                     // The first entry with another status or an unlisted id returns the argument
                     // provider's Completable: status online, ids [7] and entries 7 and 8 both
                     // online trigger it at entry 8; if all match, an empty Completable is
                     // returned.
                     if (entry.status != status || !ModelUtils.contains(ids, entry.id)) {
                        result = (Completable) ((CompletableProvider) this.argument).get();
                        return result;
                     }
                  }
                  result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
                  return result;
               }
            case 16:
               {
                  RouteCalculator calculator = (RouteCalculator) this.target;
                  RouteSpec route = (RouteSpec) this.argument;
                  Amount cost = route.cost;
                  Amount paid = route.paid;
                  long startTime = route.startTime;
                  // The estimate is computed during get; the Observable just emits the one summary
                  // built from it.
                  long estimate = calculator.estimate(route);
                  long endTime = route.endTime;
                  return Observable.just(new RouteSummary(cost, paid, startTime, estimate, endTime));
               }
            case 17:
               {
                  GeocodingSource holder = (GeocodingSource) this.target;
                  GeoPoint point = (GeoPoint) this.argument;
                  double latitude = point.latitude;
                  double longitude = point.longitude;
                  // The geocoder call runs synchronously inside get and asks for at most one
                  // address; its IOException leaves through the catch in get.
                  return Maybe.just(((Geocoder) holder.source).getFromLocation(latitude, longitude, 1));
               }
            case 18:
               {
                  CardFlow flow = (CardFlow) this.target;
                  WalletQuery query = (WalletQuery) this.argument;
                  Money walletId = query.walletId;
                  Maybe result;
                  // With a wallet id the current wallet is resolved through WalletFunction mode 14
                  // and may complete empty.
                  if (walletId != null) {
                     Maybe current = ((AccountRepository) flow.accounts).currentWallet().toMaybe();
                     WalletFunction lookup = new WalletFunction(14, flow, walletId);
                     result = RxJavaPlugins.onAssembly(new MaybeFlatten(current, lookup));
                  } else {
                     // Without one, all cached wallet entries are loaded, matched by owner id,
                     // filtered and mapped; only this path turns an empty result into an error.
                     Money ownerId = query.ownerId;
                     CardFlow fallback = (CardFlow) flow.fallback;
                     WalletCache cache = ((WalletStore) fallback.store).cache;
                     Maybe loaded = cache.loader.loadAll(cache.entries.values()).toMaybe();
                     WalletFunction lookup = new WalletFunction(12, fallback, ownerId);
                     Maybe matched = RxJavaPlugins.onAssembly(new MaybeMap(loaded, lookup));
                     CaseFilter filter = new CaseFilter(6);
                     Maybe filtered = RxJavaPlugins.onAssembly(new MaybeFlatten(matched, filter));
                     LookupFunction mapper = new LookupFunction(flow, 13);
                     result = RxJavaPlugins.onAssembly(new MaybeFlatten(filtered, mapper))
                           .switchIfEmpty(Maybe.error(new RuntimeException("Can't find wallet by Id.")));
                  }
                  return result;
               }
            case 19:
               return (Maybe) ((CaseMapper) this.target).apply((List) this.argument);
            case 20:
               {
                  Session session = (Session) this.target;
                  // The payload is stored before flush is called, so flush sees the new value.
                  session.payload.set((Payload) this.argument);
                  return session.flush();
               }
            case 21:
               {
                  EnvelopeHandler handler = (EnvelopeHandler) this.target;
                  Session session = (Session) this.argument;
                  // Processes one envelope of numbered messages against the session cursor, whose
                  // second value is the last processed message id.
                  Envelope envelope = (Envelope) handler.envelope;
                  List messages = envelope.messages;
                  long firstId = envelope.firstId;
                  // Ids run from firstId upward: firstId 8 with five messages gives lastId 12, and
                  // an empty envelope gives firstId - 1.
                  long lastId = messages.size() + firstId - 1L;
                  MutablePair cursor = session.cursor;
                  Logger logger = session.logger;
                  Long lastProcessed = (Long) cursor.second;
                  Completable completed = CompletableEmpty.INSTANCE;
                  Completable saveProgress = RxJavaPlugins.onAssembly(completed);
                  // The cursor advances at get time, before any message is dispatched, so a later
                  // envelope already sees the new last id; saveProgress runs AckAction with that
                  // id on completion and turns any error from it into completion.
                  if (lastProcessed == null || lastProcessed < lastId) {
                     cursor.second = lastId;
                     Completable acknowledge = RxJavaPlugins.onAssembly(completed).doOnComplete(new AckAction(logger, lastId, 2));
                     io.reactivex.rxjava3.functions.Predicate emptyAction = Functions.alwaysTrue();
                     saveProgress = RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(acknowledge, emptyAction));
                  }
                  // A gap is reported but does not stop processing: last id 10 and firstId 15
                  // report expected 11 but received 15.
                  if (lastProcessed != null && firstId > lastProcessed + 1L) {
                     String message = "Expected next envelope with id=" + (lastProcessed + 1L) + " but received with id=" + firstId;
                     logger.report(new RuntimeException(message));
                  }
                  // Drop messages that were already processed in an earlier envelope.
                  int skipped;
                  // Overlap example: last id 10, firstId 8 and five messages give skipped 3, so
                  // ids 8 to 10 are dropped and ids 11 and 12 remain.
                  if (lastProcessed != null && firstId <= lastProcessed) {
                     skipped = (int) (lastProcessed - firstId + 1L);
                     logger.info("Messages ##" + firstId + "-" + (skipped + firstId - 1L)
                           + " are skipped because they have been already processed, last processed message id="
                           + lastProcessed);
                     // A skip larger than the list, such as last id 20 with firstId 8 and five
                     // messages, leaves nothing to dispatch.
                     if (skipped <= messages.size()) {
                        messages = messages.subList(skipped, messages.size());
                     } else {
                        messages = Collections.emptyList();
                     }
                  } else {
                     skipped = 0;
                  }
                  int size = messages.size();
                  ArrayList numbered = new ArrayList<>(size);
                  for (int i = 0; i < messages.size(); i++) {
                     Message message = (Message) messages.get(i);
                     if (message != null) {
                        // Numbered from the position in the trimmed list, so a null message is
                        // skipped without shifting the ids after it: skipped 3, firstId 8 and
                        // index 0 give id 11.
                        Long messageId = skipped + firstId + i;
                        numbered.add(new KeyedValue(messageId, message));
                     } else {
                        logger.warn("A null message is received in the envelope: " + (Envelope) handler.envelope + " from connection "
                              + (Connection) handler.connection);
                     }
                  }
                  // An optional comparator in the cursor's first slot reorders the numbered
                  // messages; without one the envelope order is kept.
                  EnvelopeComparator comparator = (EnvelopeComparator) cursor.first;
                  if (comparator != null) {
                     Collections.sort(numbered, comparator);
                  }
                  // Runs the progress step first, then dispatches messages one at a time with
                  // prefetch 2; with IMMEDIATE error mode the first failing dispatch ends the
                  // rest.
                  Completable[] steps = new Completable[2];
                  steps[0] = saveProgress;
                  boolean isComplete = ((Envelope) handler.envelope).complete;
                  int bufferSize = Flowable.bufferSize();
                  Flowable flowable = RxJavaPlugins.onAssembly(new FlowableFromIterable(numbered));
                  MessageDispatch dispatch = new MessageDispatch(handler, isComplete, session);
                  ObjectHelper.verifyPositive(2, "prefetch");
                  steps[1] = RxJavaPlugins.onAssembly(new FlowableConcatMapCompletable(flowable, dispatch, ErrorMode.IMMEDIATE, 2));
                  return Completable.concatArray(steps);
               }
            case 22:
               {
                  Object[] args = (Object[]) this.argument;
                  String format = (String) this.target;
                  // Builds the exception only; case 0 wraps this supplier, so the error object is
                  // made when that Completable is subscribed.
                  return new MapException(format, args);
               }
            default:
               {
                  ReCaptchaV3Manager manager = (ReCaptchaV3Manager) this.target;
                  // The manager state's ordinal picks the path: 0 initialises with the site key
                  // first, 1 and 2 fetch a token through different helpers, and any other value
                  // fails with the manager's stored error.
                  int state = Helpers.ordinal(manager.state);
                  String action = (String) this.argument;
                  Single result;
                  if (state != 0) {
                     if (state != 1) {
                        if (state != 2) {
                           result = Single.error(manager.error);
                        } else {
                           RecaptchaClient client = manager.client;
                           DispatchTask task = new DispatchTask(manager, client, action, 6);
                           result = RxJavaPlugins.onAssembly(new SingleDefer(task));
                        }
                     } else {
                        DispatchKey key = new DispatchKey(manager, action, 2);
                        result = RxJavaPlugins.onAssembly(new SingleFromCallable(key));
                     }
                  } else {
                     String siteKey = manager.siteKey;
                     // Without a site key the request fails, keeping the stored error as cause;
                     // with one, init runs during get, before the token callable is subscribed.
                     if (siteKey != null) {
                        manager.init(siteKey);
                        DispatchKey key = new DispatchKey(manager, action, 1);
                        result = RxJavaPlugins.onAssembly(new SingleFromCallable(key));
                     } else {
                        Throwable error = manager.error;
                        result = Single.error(new IllegalStateException("ReCaptchaV3 requested with no site key.", error));
                     }
                  }
                  return result;
               }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from Geocoder) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so the compiler accepts the throw without a throws
      // clause; the RuntimeException return type only lets the caller write throw before the call.
      throw (T) thrown;
   }
}
