package app.connection;

import Yf.t_2;

import V4.F_2;

import accounts.AccountRepository;

import acks.AckAction;

import actions.DeferredCancel;

import app.orders2.CallbackAdapter;

import android.location.Geocoder;

import api.SessionApi;

import bg.j;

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

import geo.GeocoderHolder;
import geo.LookupFunction;

import handlers.DispatchTask2;

import handling.MessageDispatch;

import hg.g_2;
import hg.u_2;

import indices.IndexPair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import lg.t0_2;

import logging.ErrorReporter;

import app.numberformat.CaseMapper;

import mapping.OrderStatusMapper;

import messages.Message;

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
import proto.LoginSuccess;
import model.Money;
import proto.PaymentRecord;
import proto.ProfileUpdate;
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

import w2.B_2;

import wallets.WalletQuery;

import wrappers.SessionHolder;
import wrappers.SessionWrapper;
import wrappers.WalletFunction;
import wrappers.WalletStore;

/**
 * Runs one of many deferred tasks chosen by caseId. The target and argument are cast differently
 * in each case, so a caseId must always be paired with the types its case expects, or get() fails
 * with a ClassCastException.
 */
public final class TaskSupplier implements j {
   public final int caseId;
   public final Object target;
   public final Object argument;

   public TaskSupplier(int caseId, Object target, Object argument) {
      this.caseId = caseId;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Any Throwable from a case, checked or not, leaves through sneakyThrow unwrapped.
    */
   @Override
   public final Object get() {
      try {
         Order foundOrder = null;
         switch (this.caseId) {
            case 0:
               {
                  ConnectionController controller = (ConnectionController) this.target;
                  Message message = (Message) this.argument;
                  Yf.a_2 result;
                  // Only a message with id 129 is treated as a LoginSuccess. Any other message
                  // before login becomes a failure whose exception is built lazily by case 22.
                  if (message.getId() == 129) {
                     LoginSuccess loginSuccess = (LoginSuccess) message;
                     controller.setLoginAccepted(loginSuccess.accepted);
                     if (loginSuccess.accepted) {
                        // State is applied only when login is accepted, but the accepted flag is
                        // stored either way.
                        controller.applyState(loginSuccess.state, true);
                     }
                     result = B_2.j(hg.j.a);
                  } else {
                     Object[] args = {message};
                     int code = MapException.code;
                     TaskSupplier errorSupplier = new TaskSupplier(22, "Unexpected message received before login is succeeded: {}", args);
                     result = B_2.j(new g_2(errorSupplier, 1));
                  }
                  return result;
               }
            case 1:
               {
                  ConnectionController controller = (ConnectionController) this.target;
                  Yf.g_2 result;
                  // No login request is sent until the controller is ready.
                  if (controller.ready) {
                     StringRequest request = new StringRequest();
                     request.value = (String) this.argument;
                     result = controller.requestLogin(request);
                  } else {
                     result = B_2.l(jg.j.a);
                  }
                  return result;
               }
            case 2:
               {
                  KeyedValue input = (KeyedValue) this.argument;
                  Map rowsByInitial = (Map) input.key;
                  String query = (String) input.value;
                  ArrayList sections = new ArrayList<>();
                  Predicate predicate;
                  selectFilter: {
                     // A blank query uses PredicateFilter(10). A query that parses as an int uses
                     // RowFilter mode 0, and any other text uses mode 1.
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
                  IndexPair selection = null;
                  int sectionIndex = 0;
                  // rowIndex counts only matching rows and sectionIndex only non-empty sections,
                  // so the selection indexes the filtered list. For example, with A={a1 disabled,
                  // a2 enabled}, B={no match} and C={c1 enabled}, sections are [A, C] and the
                  // selection is (1, 0).
                  for (Map.Entry entry : (Set<Map.Entry>) rowsByInitial.entrySet()) {
                     ArrayList matchingRows = new ArrayList<>();
                     int rowIndex = 0;
                     for (PickerRow row : (List<PickerRow>) entry.getValue()) {
                        if (predicate.test(row)) {
                           matchingRows.add(row);
                           if (row.isEnabled()) {
                              // The last enabled matching row wins. Selection stays null when no
                              // match is enabled.
                              selection = new IndexPair(sectionIndex, rowIndex);
                           }
                           rowIndex++;
                        }
                     }
                     if (!matchingRows.isEmpty()) {
                        char initial = (Character) entry.getKey();
                        InitialHeaderRow header = new InitialHeaderRow(initial);
                        sections.add(new KeyedValue(header, matchingRows));
                        sectionIndex++;
                     }
                  }
                  return t_2.f(new KeyedValue(sections, selection));
               }
            case 3:
               {
                  Dispatcher dispatcher = (Dispatcher) this.target;
                  DocumentKey key = (DocumentKey) this.argument;
                  Money id = key.id;
                  ProfileUpdate update = new ProfileUpdate();
                  update.id = id;
                  update.value = key.value;
                  update.name = key.name;
                  update.note = key.note;
                  update.description = key.description;
                  return ((Session) (SessionApi) dispatcher.session).sendUpdate(update);
               }
            case 4:
               {
                  OrderFlow flow = (OrderFlow) this.target;
                  // Config and cancel state are cleared before the new order loads, so the cancel
                  // cases never see the previous order's data.
                  flow.config = null;
                  flow.cancelState = null;
                  Order order = (Order) this.argument;
                  flow.order = order;
                  OrderService service = (OrderService) flow.service;
                  // The id is read before refresh() runs on the order.
                  Money orderId = order.getInfo().id;
                  order.refresh();
                  OrderClient client = (OrderClient) ((CallbackAdapter) service.adapter).client;
                  OrderIdRequest request = new OrderIdRequest(orderId);
                  t_2 response = ((ApiConnection) client.connection).channel.send(request);
                  // The four callbacks are chained in this order on the response to the order-id
                  // request.
                  OrderCallback3 firstCallback = new OrderCallback3(flow, 1);
                  t_2 firstStep = B_2.n(new mg.g_2(response, firstCallback, 1));
                  OrderCallback4 secondCallback = new OrderCallback4(flow, 0);
                  t_2 secondStep = B_2.n(new mg.f_2(firstStep, secondCallback, 0));
                  OrderCallback3 thirdCallback = new OrderCallback3(flow, 2);
                  t_2 thirdStep = B_2.n(new mg.g_2(secondStep, thirdCallback, 2));
                  OrderCallback3 fourthCallback = new OrderCallback3(flow, 3);
                  return B_2.n(new mg.g_2(thirdStep, fourthCallback, 0)).e();
               }
            case 5:
               {
                  OrderFlow flow = (OrderFlow) this.target;
                  CancelReason reason = (CancelReason) this.argument;
                  OrderStatus status = OrderStatusMapper.toStatus(reason);
                  CancelState cancelState = new CancelState(status, reason);
                  flow.cancelState = cancelState;
                  // flow.config must already be set here. After case 4 clears it, a null config
                  // throws.
                  cancelState.amount = ((ProfileConfig) flow.config).amount;
                  Yf.a_2 result;
                  // A custom reason only notifies the actions and submits nothing. Other reasons
                  // schedule the cancel at once.
                  if (reason.equals(CancelReason.CUSTOM_REASON)) {
                     ((OrderActions) flow.actions).onCustomReason();
                     result = B_2.j(hg.j.a);
                  } else {
                     DeferredCancel cancel = new DeferredCancel(flow, 5);
                     result = B_2.j(new g_2(cancel, 0));
                  }
                  return result;
               }
            case 6:
               {
                  OrderFlow flow = (OrderFlow) this.target;
                  ((CancelState) flow.cancelState).comment = (String) this.argument;
                  DeferredCancel cancel = new DeferredCancel(flow, 5);
                  return B_2.j(new g_2(cancel, 0));
               }
            case 7:
               {
                  OrderFlow flow = (OrderFlow) this.target;
                  Amount expected = ((CancelState) flow.cancelState).amount;
                  int scale = Limits.defaultScale;
                  Amount actual = (Amount) this.argument;
                  Yf.a_2 result;
                  // Both amounts null counts as a match. Otherwise both must be non-null with
                  // equal value and currency, and only then is the cancel confirmed and submitted.
                  if (actual == expected || actual != null && expected != null && actual.value == expected.value && actual.currency.equals(expected.currency)) {
                     ((CancelState) flow.cancelState).confirmed = true;
                     result = flow.submit();
                  } else {
                     ((OrderActions) flow.actions).onAmountMismatch();
                     result = B_2.j(hg.j.a);
                  }
                  return result;
               }
            case 8:
               {
                  PrefsReader reader = (PrefsReader) this.target;
                  String key = (String) this.argument;
                  // A hit is copied into PrefsCache. A miss leaves the cache untouched.
                  String value = reader.preferences.getString(key, null);
                  Yf.g_2 result;
                  if (value != null) {
                     String message = Helpers.concat("Got value for ", key, " = ", value, " from disk");
                     PrefsCache.logger.debug(message);
                     PrefsCache.cache.put(key, value);
                     result = Yf.g_2.j(value);
                  } else {
                     result = B_2.l(jg.j.a);
                  }
                  return result;
               }
            case 9:
               return Yf.g_2.m((Order) ((ChannelHub) this.target).orders.find((Money) this.argument));
            case 10:
               {
                  ChannelHub hub = (ChannelHub) this.target;
                  PaymentEvent event = (PaymentEvent) this.argument;
                  Money orderId = event.orderId;
                  PaymentRecord payment = event.payment;
                  Order order = (Order) hub.orders.find(orderId);
                  if (order != null) {
                     DriverContext context = order.getInfo().context;
                     // Replace the payment with the same id, or append it.
                     replacePayment: {
                        if (context.payments != null) {
                           for (int i = 0; i < context.payments.size(); i++) {
                              // Each stored record's id must be non-null for this comparison.
                              if (((PaymentRecord) context.payments.get(i)).id.equals(payment.id)) {
                                 context.payments.set(i, payment);
                                 break replacePayment;
                              }
                           }
                        }
                        // Checked again because the loop also runs, without a match, on a non-null
                        // list.
                        if (context.payments == null) {
                           context.payments = new ArrayList<>();
                        }
                        context.payments.add(payment);
                     }
                     foundOrder = order;
                  }
                  // foundOrder stays null when no order has this id, and no payment is stored
                  // then.
                  return Yf.g_2.m(foundOrder);
               }
            case 11:
               {
                  TaskRegistry registry = (TaskRegistry) this.target;
                  bg.h_2 callback = (bg.h_2) this.argument;
                  AtomicInteger index = new AtomicInteger(0);
                  ArrayList providers = TaskRegistry.providers;
                  ArrayList snapshot;
                  // The list is copied under its lock, so later changes to the shared list do not
                  // affect this run. The task and both mappers share the same snapshot and index.
                  synchronized (providers) {
                     snapshot = new ArrayList<>(providers);
                  }
                  int size = snapshot.size();
                  DispatchTask task = new DispatchTask(snapshot, index, callback, 0);
                  t_2 chain = B_2.n(new mg.d_2(task, 0)).j(size - 1, new IndexMapper(index, 0));
                  DispatchTask2 resultMapper = new DispatchTask2(registry, snapshot, index, 17);
                  return B_2.n(new mg.g_2(chain, resultMapper, 2));
               }
            case 12:
               {
                  CallRegistry registry = (CallRegistry) this.target;
                  MultiplexTaskHandler handler = (MultiplexTaskHandler) this.argument;
                  AtomicInteger index = new AtomicInteger(0);
                  ArrayList calls = CallRegistry.calls;
                  ArrayList snapshot;
                  // The list is copied under its lock, so later changes to the shared list do not
                  // affect this run. The task and both mappers share the same snapshot and index.
                  synchronized (calls) {
                     snapshot = new ArrayList<>(calls);
                  }
                  int size = snapshot.size();
                  DispatchTask task = new DispatchTask(snapshot, index, handler, 1);
                  t_2 chain = B_2.n(new mg.d_2(task, 0)).j(size - 1, new IndexMapper(index, 1));
                  DispatchTask2 resultMapper = new DispatchTask2(registry, snapshot, index, 18);
                  return B_2.n(new mg.g_2(chain, resultMapper, 2));
               }
            case 13:
               {
                  SessionRunner runner = (SessionRunner) ((SessionWrapper) this.target).runner;
                  Money orderId = (Money) this.argument;
                  OrderRequest request = new OrderRequest(orderId);
                  InfoRequest info = new InfoRequest();
                  // A serialization failure is returned as a failed result and no request is sent.
                  try {
                     request.payload = ModelUtils.serialize(info);
                  } catch (IOException e) {
                     return t_2.d(e);
                  }
                  t_2 response = runner.connection.channel.send(request);
                  SessionMapper mapper = new SessionMapper(runner, 0);
                  return B_2.n(new mg.i_2(response, mapper, 1));
               }
            case 14:
               {
                  SessionRunner runner = (SessionRunner) ((SessionHolder) this.target).runner;
                  Money orderId = (Money) this.argument;
                  OrderRequest request = new OrderRequest(orderId);
                  DetailsRequest details = new DetailsRequest();
                  // A serialization failure is returned as a failed result and no request is sent.
                  try {
                     request.payload = ModelUtils.serialize(details);
                  } catch (IOException e) {
                     return t_2.d(e);
                  }
                  t_2 response = runner.connection.channel.send(request);
                  SessionMapper mapper = new SessionMapper(runner, 2);
                  return B_2.n(new mg.i_2(response, mapper, 1));
               }
            case 15:
               {
                  DriverScope scope = (DriverScope) ((DriverStateSource) this.target).scope;
                  DriverState state = scope.context.provider.state;
                  ArrayList entries = ((OrderDetails) state.details).entries;
                  ArrayList ids = ((OrderRange) state.range).ids;
                  // Null range ids act as an empty list, so any entry then triggers the provided
                  // completable.
                  if (ids == null) {
                     ids = new ArrayList<>();
                  }
                  DriverStatusState status = ((DriverProfileState) scope.context.provider.state.profile).state.status;
                  Yf.a_2 result;
                  for (OrderEntry entry : (List<OrderEntry>) ModelUtils.nullSafe(entries)) {
                     // The completable runs at most once: on the first entry whose status differs
                     // from the driver's or whose id is outside the range. If no entry does this,
                     // it completes without running.
                     if (entry.status != status || !ModelUtils.contains(ids, entry.id)) {
                        result = (Yf.a_2) ((CompletableProvider) this.argument).get();
                        return result;
                     }
                  }
                  result = B_2.j(hg.j.a);
                  return result;
               }
            case 16:
               {
                  RouteCalculator calculator = (RouteCalculator) this.target;
                  RouteSpec route = (RouteSpec) this.argument;
                  Amount cost = route.cost;
                  Amount paid = route.paid;
                  long startTime = route.startTime;
                  // Only the estimate is computed. Every other field is copied from the route.
                  long estimate = calculator.estimate(route);
                  long endTime = route.endTime;
                  return Yf.l_2.r(new RouteSummary(cost, paid, startTime, estimate, endTime));
               }
            case 17:
               {
                  GeocoderHolder holder = (GeocoderHolder) this.target;
                  GeoPoint point = (GeoPoint) this.argument;
                  double latitude = point.latitude;
                  double longitude = point.longitude;
                  // Geocoder.getFromLocation declares IOException, and that checked exception
                  // reaches the caller through sneakyThrow. At most one result is requested.
                  return Yf.g_2.j(((Geocoder) holder.geocoder).getFromLocation(latitude, longitude, 1));
               }
            case 18:
               {
                  CardFlow flow = (CardFlow) this.target;
                  WalletQuery query = (WalletQuery) this.argument;
                  Money walletId = query.walletId;
                  Yf.g_2 result;
                  // With a walletId, the wallet is looked up from the current account. Otherwise
                  // all cached wallets are loaded and matched by ownerId through the fallback
                  // flow.
                  if (walletId != null) {
                     Yf.g_2 current = ((AccountRepository) flow.accounts).currentWallet().l();
                     WalletFunction lookup = new WalletFunction(14, flow, walletId);
                     result = B_2.l(new jg.n_2(current, lookup, 0));
                  } else {
                     Money ownerId = query.ownerId;
                     CardFlow fallback = (CardFlow) flow.fallback;
                     WalletCache cache = ((WalletStore) fallback.store).cache;
                     Yf.g_2 loaded = cache.loader.loadAll(cache.entries.values()).l();
                     WalletFunction lookup = new WalletFunction(12, fallback, ownerId);
                     Yf.g_2 matched = B_2.l(new jg.n_2(loaded, lookup, 1));
                     CaseFilter filter = new CaseFilter(6);
                     Yf.g_2 filtered = B_2.l(new jg.n_2(matched, filter, 0));
                     LookupFunction mapper = new LookupFunction(flow, 13);
                     result = B_2.l(new jg.n_2(filtered, mapper, 0))
                           .q(Yf.g_2.i(new RuntimeException("Can't find wallet by Id.")));
                  }
                  return result;
               }
            case 19:
               return (Yf.g_2) ((CaseMapper) this.target).apply((List) this.argument);
            case 20:
               {
                  Session session = (Session) this.target;
                  // The payload is set before flush(), so that flush sees it.
                  session.payload.set((Payload) this.argument);
                  return session.flush();
               }
            case 21:
               {
                  EnvelopeHandler handler = (EnvelopeHandler) this.target;
                  Session session = (Session) this.argument;
                  Envelope envelope = (Envelope) handler.envelope;
                  List messages = envelope.messages;
                  long firstId = envelope.firstId;
                  // This is the id of the last message. For example, firstId 10 with 5 messages
                  // gives 14. An empty envelope gives firstId - 1.
                  long lastId = messages.size() + firstId - 1L;
                  MutablePair cursor = session.cursor;
                  ErrorReporter logger = session.logger;
                  Long lastProcessed = (Long) cursor.second;
                  hg.j completed = hg.j.a;
                  Yf.a_2 saveProgress = B_2.j(completed);
                  // The cursor moves only forward, and an ack for lastId is added only then. It is
                  // advanced before any message is dispatched.
                  if (lastProcessed == null || lastProcessed < lastId) {
                     cursor.second = lastId;
                     Yf.a_2 acknowledge = B_2.j(completed).h(new AckAction(logger, lastId, 2));
                     F_2 emptyAction = dg.e_2.g;
                     saveProgress = B_2.j(new hg.a_2(3, acknowledge, emptyAction));
                  }
                  // A gap is reported but not fatal. The envelope is still processed.
                  if (lastProcessed != null && firstId > lastProcessed + 1L) {
                     String message = "Expected next envelope with id=" + (lastProcessed + 1L) + " but received with id=" + firstId;
                     logger.report(new RuntimeException(message));
                  }
                  // Drop messages that were already processed in an earlier envelope.
                  int skipped;
                  if (lastProcessed != null && firstId <= lastProcessed) {
                     // For example, lastProcessed 12 with firstId 10 gives skipped 3, so of ids 10
                     // to 14 only 13 and 14 remain.
                     skipped = (int) (lastProcessed - firstId + 1L);
                     logger.info("Messages ##" + firstId + "-" + (skipped + firstId - 1L)
                           + " are skipped because they have been already processed, last processed message id="
                           + lastProcessed);
                     // When the whole envelope was already processed, skipped can exceed the size,
                     // and nothing remains.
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
                        // Ids come from position, so a dropped null message leaves a gap instead
                        // of shifting later ids.
                        Long messageId = skipped + firstId + i;
                        numbered.add(new KeyedValue(messageId, message));
                     } else {
                        logger.warn("A null message is received in the envelope: " + (Envelope) handler.envelope + " from connection "
                              + (Connection) handler.connection);
                     }
                  }
                  // The order is changed only when the cursor holds a comparator. Otherwise
                  // envelope order is kept.
                  EnvelopeComparator comparator = (EnvelopeComparator) cursor.first;
                  if (comparator != null) {
                     Collections.sort(numbered, comparator);
                  }
                  // The progress step comes first and the dispatch second.
                  Yf.a_2[] steps = new Yf.a_2[2];
                  steps[0] = saveProgress;
                  boolean isComplete = ((Envelope) handler.envelope).complete;
                  int bufferSize = Yf.e_2.b;
                  Yf.e_2 flowable = B_2.k(new u_2(numbered));
                  MessageDispatch dispatch = new MessageDispatch(handler, isComplete, session);
                  dg.e_2.a(2, "prefetch");
                  steps[1] = B_2.j(new hg.a_2(6, flowable, dispatch));
                  return Yf.a_2.f(steps);
               }
            case 22:
               {
                  Object[] args = (Object[]) this.argument;
                  String format = (String) this.target;
                  // Builds the exception for case 0's unexpected-message failure from a format and
                  // its arguments.
                  return new MapException(format, args);
               }
            default:
               {
                  ReCaptchaV3Manager manager = (ReCaptchaV3Manager) this.target;
                  // Branches on the ordinal of the manager's state. At 0 it initializes with the
                  // site key and then requests. At 1 it requests through DispatchKey mode 2. At 2
                  // it asks the client directly. Any other ordinal fails with the stored error.
                  int state = Helpers.ordinal(manager.state);
                  String action = (String) this.argument;
                  t_2 result;
                  if (state != 0) {
                     if (state != 1) {
                        if (state != 2) {
                           result = t_2.d(manager.error);
                        } else {
                           RecaptchaClient client = manager.client;
                           DispatchTask task = new DispatchTask(manager, client, action, 6);
                           result = B_2.n(new mg.d_2(task, 0));
                        }
                     } else {
                        DispatchKey key = new DispatchKey(manager, action, 2);
                        result = B_2.n(new t0_2(key, 1));
                     }
                  } else {
                     String siteKey = manager.siteKey;
                     if (siteKey != null) {
                        manager.init(siteKey);
                        DispatchKey key = new DispatchKey(manager, action, 1);
                        result = B_2.n(new t0_2(key, 1));
                     } else {
                        Throwable error = manager.error;
                        result = t_2.d(new IllegalStateException("ReCaptchaV3 requested with no site key.", error));
                     }
                  }
                  return result;
               }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns. The throw keyword only lets the compiler see that this path
         // ends.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from Geocoder) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site, so checked exceptions pass without
      // being declared.
      throw (T) thrown;
   }
}
