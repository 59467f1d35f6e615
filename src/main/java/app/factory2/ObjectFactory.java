/*
 * Builds or fetches one object per call: get() switches on the integer kind fixed at construction,
 * casts the stored source to the type that kind expects, and reads or creates the result from it.
 * Each kind must be paired with a matching source, because a mismatch fails with
 * ClassCastException only when get() runs. Many cases also write the new object back onto the
 * source, such as a listener, screen, controller, child or interceptor field, so a repeated get()
 * replaces that stored reference. Kinds 0 through 28 have their own cases, and any other kind
 * falls to the default, which hashes a MessageList.
 */
package app.factory2;

import app.numberformat.CaseMapper;

import app.ui.contract.FieldError;
import app.ui.contract.CompanySelectEvent;
import app.ui.contract.SettingsEvent;

import app.ui.binding.BasePresenter;
import app.ui.binding.StateSupplier;

import app.connection.ConnectionBase;

import app.model.CompanyInfo;
import app.model.Config;
import app.model.RouteInfo;

import app.ui2.NavigationController;
import app.ui2.TransitionType;

import app.url.UrlManager;

import app.urlsession.UrlSession;

import app.screens.CompanySelectScreen;
import app.screens.DetailsScreen;
import app.screens.ListScreen;
import app.screens.LoadingScreen;
import app.screens.Screen;
import app.screens.ScreenBuilder;
import app.screens.ScreenHolder;
import app.screens.SortScreen;

import app.steps.ProgressHolder;
import app.steps.ProgressTask;
import app.steps.RouteController;
import app.steps.RouteTask;
import app.steps.ScreenController;
import app.steps.SummaryTask;
import app.steps.TaskScreen;

import driver.onboarding.DriverOnboardingStep;
import driver.onboarding.DriverRegistrationController;

import orders.Order;

import app.orders.ui.OrdersPresenter;

import app.orders2.DriverOnTheWayController;
import app.orders2.OrderController;
import app.orders2.OrderHistoryController;
import app.orders2.PaymentConfirmPresenter;
import app.orders2.PaymentStatusController;

import app.options.ToggleOptions;

import app.holder.ModelHolder;

import app.providers.BundleArgumentBinding;
import app.providers.ProviderWrapper;

import app.tasks.ConnectionTask;

import app.factory.SwitchingProvider;

import app.factories.ProviderFactory;

import core.AppContext;

import app.dispatch.EmptyDispatcher;

import app.notifications.NotificationHolder;

import app.router.AppStateRouter;
import app.dispatch3.DriverSessionPresenter;

import app.strings.SessionStateCode;

import app.logging.Logger;

import app.tariffs.TariffSourceImpl;

import app.encoding.EncodedBlock;
import app.payload.ResultHolder;

import app.bridge2.AppCallbackAdapter;

import app.orders.ValueMapper;

import app.operations.OperationResult;

import app.factory3.DeferredProvider;
import app.factory3.ListKey;
import app.factory3.MessageList;

import app.bytes.ByteUtils;

import app.security.root.RootDetector;

import app.flow.ValueStream;

import android.content.Context;

import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;

import app.rx.RxJava;

import app.rxutil.RxSingles;

import app.callbacks2.DispatchHolder;

import app.results.ResultProvider;

import app.viewmodel.ViewModelStub;

public final class ObjectFactory implements Supplier {
   public final int kind;
   public final Object source;

   /**
    * The stub argument is not kept; only the builder becomes the source, so this constructor acts
    * like the two-argument one.
    */
   public ObjectFactory(ScreenBuilder builder, ViewModelStub stub, int kind) {
      this.kind = kind;
      this.source = builder;
   }

   public ObjectFactory(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      // The kind selects which object is built from the source.
      switch (this.kind) {
         case 0: {
            // Takes the launch intent of the service's own package and sets the MAIN action and
            // LAUNCHER category on it.
            Context context = (ForegroundNotificationService) this.source;
            return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
               .setAction("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
         }
         case 1:
            // Kind 1 yields null for any source, and the source is never read.
            return null;
         case 2: {
            // A fresh options object is built on each call with enabled switched on, so no state
            // is shared between calls.
            ToggleOptions options = new ToggleOptions();
            options.enabled = true;
            return options;
         }
         // Kinds 3, 4, 6 and 24 each return a display text read from the source's
         // di.userActions().
         case 3:
            return ((UrlManager) this.source).di.userActions().urlManagerText();
         case 4:
            return ((UrlSession) this.source).di.userActions().urlSessionText();
         case 5:
            // Returns the holder's field itself, so the caller shares the same manager.
            return ((ModelHolder) this.source).uiUpdateManager;
         case 6:
            return ((BundleArgumentBinding) this.source).di.userActions().presenterText();
         case 7: {
            ConnectionBase connection = (ConnectionTask) this.source;
            // The stream runs on the shared RxJava scheduler, and the provider takes the
            // connection's trip feature supplier and log.
            ValueStream stream = RxSingles.toSingle(RxJava.scheduler);
            CaseMapper mapper = new CaseMapper(connection, 23);
            return new ResultProvider(connection.tripFeatureSupplier, stream, mapper, connection.log);
         }
         case 8:
            // Kinds 8 and 10 both resolve the presenter through the LoadingScreen's view-model
            // provider, and kinds 11 to 13 do the same through other screens' providers; the casts
            // fail if the binding holds another type.
            return (BasePresenter) ((ProviderWrapper) ((LoadingScreen) this.source).binding.lifecycle.viewModel).get();
         case 9: {
            StateSupplier supplier = (StateSupplier) this.source;
            // supplier.get() is called twice, once for the type test and once for the return, and
            // a value that is not a NavigationController yields null.
            return supplier.get() instanceof NavigationController ? (NavigationController) supplier.get() : null;
         }
         case 10:
            return (BasePresenter) ((ProviderWrapper) ((LoadingScreen) this.source).binding.lifecycle.viewModel).get();
         case 11:
            return (BasePresenter) ((SwitchingProvider) ((ScreenHolder) this.source).binding.lifecycle.targetProvider).get();
         case 12:
            return (BasePresenter) ((ProviderWrapper) ((ListScreen) this.source).binding.lifecycle.viewModel).get();
         case 13:
            return (BasePresenter) ((ProviderWrapper) ((SummaryTask) this.source).binding.lifecycle.dataProvider).get();
         case 14: {
            ProgressHolder holder = (ProgressHolder) this.source;
            DriverRegistrationController controller = holder.controller;
            // The value of the assignment is returned, so the holder and the caller share one
            // SummaryTask.
            return holder.splashProgressListener = new SummaryTask(controller);
         }
         case 15: {
            DriverRegistrationController controller = ((DriverOnboardingStep) this.source).controller;
            CompanyInfo companyInfo = controller.binding.appState.companyInfo;
            boolean canExit = controller.accountSettings.canExit;
            AppContext appContext = controller.appContext;
            CompanySelectScreen screen = new CompanySelectScreen(appContext);
            screen.transition = TransitionType.LEFT_TO_RIGHT;
            screen.initializer = new SortScreen(6);
            // ALLOW_EXIT and ALLOW_LOGOUT are always pushed as opposites: when canExit is true,
            // exit is allowed and logout is not, and when it is false the reverse holds.
            screen.push(CompanySelectEvent.ALLOW_EXIT, canExit);
            screen.push(CompanySelectEvent.ALLOW_LOGOUT, !canExit);
            // The list is pushed only when companyInfo exists and its list is non-empty, and a
            // null list counts as size 0. For example, a list of size 0 skips the push and reaches
            // the notification below.
            if (companyInfo != null) {
               ArrayList companies = companyInfo.companies;
               if ((companies != null ? companies.size() : 0) != 0) {
                  screen.push(CompanySelectEvent.SHOW_COMPANIES, companyInfo.companies);
                  return screen;
               }
            }

            // Reached when companyInfo is null, its list is null or its list is empty; publish
            // carries no value here.
            screen.publish(CompanySelectEvent.SHOW_NO_COMPANIES_NOTIFICATION);
            return screen;
         }
         case 16: {
            AppContext appContext = ((DriverOnboardingStep) this.source).controller.appContext;
            Screen screen = new LoadingScreen(appContext, 0);
            screen.initializer = new SortScreen(0);
            String text = screen.di.userActions().demoText();
            // FieldError(2, null, text) puts the demo text in the third slot, while the progress
            // screen below uses FieldError(1, text, null).
            screen.push(SettingsEvent.SET_TEXTS, new FieldError(2, null, text));
            screen.publish(SettingsEvent.SHOW_DEMO_IMAGE);
            screen.push(SettingsEvent.SHOW_UPDATE_AVAILABLE_SWITCH, Boolean.FALSE);
            // A single OK entry is the only operation listed.
            screen.push(SettingsEvent.SHOW_OPERATIONS, Collections.singletonList(OperationResult.OK));
            return screen;
         }
         case 17: {
            ProgressTask task = (ProgressTask) this.source;
            AppContext appContext = task.controller.appContext;
            LoadingScreen screen = new LoadingScreen(appContext, 1);
            screen.initializer = new SortScreen(4);
            screen.push(SettingsEvent.SHOW_PROGRESS, Boolean.TRUE);
            String text = screen.di.userActions().progressText();
            screen.push(SettingsEvent.SET_TEXTS, new FieldError(1, text, null));
            screen.push(SettingsEvent.SHOW_UPDATE_AVAILABLE_SWITCH, Boolean.FALSE);
            // The task keeps a reference to the same screen it returns.
            task.screenRef = screen;
            return screen;
         }
         case 18: {
            RouteTask task = (RouteTask) this.source;
            AppContext appContext = task.controller.appContext;
            RouteInfo routeInfo = task.routeTaskOptions.routeInfo;
            RouteController routeController = new RouteController(task, appContext, routeInfo);
            // The controller is linked to the task before its transition is set, and that same
            // object is returned.
            task.routeController = routeController;
            routeController.transition = TransitionType.DEFAULT_SYSTEM;
            return routeController;
         }
         case 19:
            return ((DriverRegistrationController) this.source).activeSubscription;
         case 20: {
            Screen screen = (TaskScreen) this.source;
            BasePresenter presenter = (BasePresenter) ((ProviderFactory) screen.binding.lifecycle.vmFactory).get();
            // The presenter is attached to the screen before it is returned, so the caller gets a
            // presenter already bound to that screen.
            presenter.attach(screen);
            return presenter;
         }
         case 21: {
            Screen controller = ((ProgressHolder) this.source).controller;
            Config config = controller.settings().orderConfig;
            AppContext appContext = controller.appContext;
            // The order config is read from the controller's settings at the time of this call.
            return new OrderHistoryController(appContext, config, false, false, true, null, true);
         }
         case 22: {
            ScreenController screenController = (ScreenController) this.source;
            AppContext appContext = screenController.controller.appContext;
            EmptyDispatcher dispatcher = screenController.emptyDispatcher;
            // The new DetailsScreen replaces any earlier one stored on the screen controller.
            return screenController.detailsScreen = new DetailsScreen(appContext, dispatcher);
         }
         case 23:
            // Returns whatever the dispatcher holds at call time.
            return ((OrdersPresenter) this.source).dispatcher.current();
         case 24:
            return ((NotificationHolder) this.source).di.userActions().notificationText();
         case 25: {
            AppStateRouter router = (AppStateRouter) this.source;
            // The state ordinal picks the child: 1 gives the on-the-way controller, 2 the payment
            // confirm presenter and 3 the payment status controller; any other value leaves child
            // null.
            int state = SessionStateCode.ordinalOf(router.code);
            AppContext appContext = router.appContext;
            Logger log = router.log;
            OrderController child = null;
            if (state != 1) {
               if (state != 2) {
                  if (state == 3) {
                     Order activeOrder = router.activeOrder;
                     // Each branch needs router.activeOrder; when it is null, the
                     // NullPointerException is only logged, not thrown, and child stays null.
                     if (activeOrder == null) {
                        log.logError(new NullPointerException("DriverAppStateRouter can't createNextChildController(PAYMENT_STATUS), activeOrder == null"));
                     } else {
                        child = new PaymentStatusController(appContext, activeOrder);
                     }
                  }
               } else {
                  Order activeOrder = router.activeOrder;
                  if (activeOrder == null) {
                     log.logError(new NullPointerException("DriverAppStateRouter can't createNextChildController(PAYMENT), activeOrder == null"));
                  } else {
                     child = new PaymentConfirmPresenter(appContext, activeOrder, false);
                  }
               }
            } else {
               Order activeOrder = router.activeOrder;
               if (activeOrder == null) {
                  log.logError(new NullPointerException("DriverAppStateRouter can't createNextChildController(ON_THE_WAY), activeOrder == null"));
               } else {
                  DispatchHolder dispatchHolder = (DispatchHolder) router.dispatchHolder;
                  child = new DriverOnTheWayController(appContext, activeOrder, dispatchHolder);
               }
            }

            // currentChild is overwritten on every call, even with null, so an unknown state or a
            // missing order clears the previous child.
            router.currentChild = child;
            return child;
         }
         case 26: {
            DriverSessionPresenter presenter = (DriverSessionPresenter) this.source;
            // The new TariffSourceImpl wraps the same presenter it is stored on, and it is
            // returned.
            return presenter.interceptors = new TariffSourceImpl(presenter);
         }
         case 27: {
            EncodedBlock payload = (EncodedBlock) this.source;
            AppCallbackAdapter adapter = new AppCallbackAdapter(23);
            ValueMapper mapper = new ValueMapper(11);
            // left is written through the mapper before right is written as text, and the digest
            // covers both writes in that order.
            adapter.writeMapped(payload.left, mapper);
            adapter.writeText(payload.right);
            return adapter.digest();
         }
         case 28:
            // Delegates entirely to the holder's compute().
            return ((ResultHolder) this.source).compute();
         default: {
            MessageList list = (MessageList) this.source;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Each non-null item is a ListKey whose bytes are appended, and a null item appends
            // one zero byte. For example, keys with 4-byte and 2-byte hashes around a null give 4
            // + 1 + 2 = 7 input bytes, and an empty list hashes zero bytes.
            for (Object item : list.items) {
               byte[] bytes;
               if (item != null) {
                  ListKey key = (ListKey) item;
                  // orCompute receives the key's current hash and a DeferredProvider for that key,
                  // and its result is stored back into key.hash.
                  bytes = (byte[]) ByteUtils.orCompute(key.hash, new DeferredProvider(key, 0));
                  key.hash = bytes;
               } else {
                  bytes = null;
               }

               try {
                  if (bytes != null) {
                     stream.write(bytes);
                     continue;
                  }

                  stream.write(0);
               } catch (IOException e) {
                  // ByteArrayOutputStream writes to memory, but write(byte[]) declares
                  // IOException, so that exception is rethrown unchecked.
                  throw new RuntimeException(e);
               }
            }

            byte[] digestInput = stream.toByteArray();
            // The digest comes from the MessageDigest held as the target of a new RootDetector.
            return ((MessageDigest) new RootDetector(27).target).digest(digestInput);
         }
      }
   }
}
