package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.os.Bundle;

import app.connection.ConnectionState;
import app.dispatch3.DriverSessionPresenter;
import app.events.NavigationAction;
import app.factory2.ObjectFactory;
import app.logging.Logger;
import app.task.ActionConsumer;
import app.model.CompanyInfo;
import app.network.ApiClient;
import app.screens.CompanySelectScreen;
import app.ui.contract.CompanySelectEvent;
import app.ui.callbacks.RoutedConsumer;

import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;

import driver.bubble.LazyProvider;
import driver.onboarding.DriverOnboardingStep;
import driver.onboarding.DriverRegistrationController;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

import core.CallLogger;

import org.json.JSONObject;

import signin.AccountStatusScreen;
import signin.AuthStep;
import signin.SignInScreen;
import signin.SignInStatusStep;

/**
 * The MAIN/LAUNCHER activity: the screen the app opens on, which driver.bubble.LauncherNavigator and
 * BubbleManager bring forward. Once in front, its controller signs the driver in and moves on.
 */
public class DriverLauncherActivity extends Activity {
    /** The screen's controller, made on first use (driver.bubble.LazyProvider kind 7). */
    public final Lazy<Object> controller = LazyKt.lazy(new LazyProvider(this, 7));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!controller.isInitialized()) {
            ((Controller) controller.getValue()).start();
        }
    }

    /** The screen's controller, made lazily on first use (driver.bubble.LazyProvider kind 7). */
    public static Controller createController(DriverLauncherActivity activity) {
        return new Controller(activity);
    }

    /**
     * Signs the driver in with the kept credential, opens the page of the session's state or the
     * sign-in page, and closes the launcher screen once the app has moved on.
     */
    public static final class Controller {
        /** The key the driver's credential is kept under once accepted (the session's AuthStorage). */
        public static final String CREDENTIAL = "accessToken";
        public final Logger logger = Logger.forClass(Controller.class);
        public final DriverLauncherActivity activity;
        public final CompositeDisposable steps = new CompositeDisposable();

        public Controller(DriverLauncherActivity activity) {
            this.activity = activity;
        }

        /**
         * Signs in with the kept credential; without one, opens the sign-in page. Signed in already (the
         * notification, the bubble or an instant offer brought the app forward), opens the session's page.
         */
        public void start() {
            DriverApp app = DriverApp.getInstance();
            String credential = app.session.connectionManager.storage.preferences.get(CREDENTIAL);
            if (app.session.presenter.isConnected()) {
                DriverSessionPresenter presenter = (DriverSessionPresenter) app.session.presenter;
                // An order's page shows the order's controller (ObjectFactory 25), opened anew as Back to trip opens it.
                app.router.AppStateRouter router = app.component.appStateRouter;
                boolean order = presenter.viewState != null && presenter.viewState != views.ViewState.MAIN;
                if (order) {
                    router.setState(presenter.viewState.ordinal() + 1, router.activeOrder);
                }
                open(presenter, order ? new ObjectFactory(router, 25) : () -> presenter, new ActionConsumer(presenter, 8));
            } else if (credential == null) {
                openSignIn();
            } else {
                signIn(credential, null);
            }
        }

        /**
         * Signs in with the credential: accepted, it is kept and the page of the session's state opens
         * (ActionConsumer kind 8); refused, the sign-in page opens, or the one it was entered on says so;
         * a blocked or pending account gets the account status page, or the one it was asked from shows it again.
         */
        public void signIn(String credential, screen.Screen from) {
            DriverApp app = DriverApp.getInstance();
            steps.add(app.session.signIn(credential).subscribe(accepted -> {
                if (accepted) {
                    app.session.connectionManager.storage.put(CREDENTIAL, credential);
                    DriverSessionPresenter presenter = (DriverSessionPresenter) app.session.presenter;
                    // The session's pages build their own views; the page id stands for the session that picked it.
                    if (from instanceof AccountStatusScreen) {
                        from.close();
                    }
                    open(presenter, () -> presenter, new ActionConsumer(presenter, 8));
                } else if (app.session.connectionManager.state == ConnectionState.NoRegistration) {
                    openRegistration(credential, app.session.connectionManager.companies);
                } else if (app.session.connectionManager.state == ConnectionState.ProfileAccessDenied) {
                    boolean blocked = "BLOCKED".equals(ConnectionState.ProfileAccessDenied.reason);
                    if (from instanceof AccountStatusScreen) {
                        ((AccountStatusScreen) from).show(blocked);
                    } else {
                        openAccountStatus(credential, blocked);
                    }
                } else if (from instanceof SignInScreen) {
                    ((SignInScreen) from).refused();
                } else {
                    openSignIn();
                }
            }, error -> {
                logger.warn("Sign-in failed", error);
                if (from == null) {
                    openSignIn();
                }
            }));
        }

        /** Opens the sign-in page (RoutedConsumer kind 24). */
        public void openSignIn() {
            DriverApp app = DriverApp.getInstance();
            SignInScreen screen = new SignInScreen(app.appContext, this);
            open(null, () -> screen, new RoutedConsumer(new AuthStep(screen, app.navigator), 24));
        }

        /** Opens the account status page of a blocked or pending account (AccountStatusScreen, RoutedConsumer kind 27). */
        public void openAccountStatus(String credential, boolean blocked) {
            DriverApp app = DriverApp.getInstance();
            AccountStatusScreen screen = new AccountStatusScreen(app.appContext, this, credential, blocked);
            open(null, () -> screen, new RoutedConsumer(new SignInStatusStep(new CallLogger(logger), app.navigator), 27));
        }

        /** Forgets the kept credential: the next start opens the sign-in page. */
        public void forgetCredential() {
            DriverApp.getInstance().session.connectionManager.storage.put(CREDENTIAL, null);
        }

        /**
         * Opens the registration's company page (ObjectFactory 15, shown by RoutedConsumer 25) with the
         * companies the driver may register with; as the driver may not leave the registration, the page
         * offers a logout, which goes back to the sign-in page. The company picked is registered at the
         * backend (/driver/register), the registration-completed page shows, then the driver signs in again.
         */
        public void openRegistration(String credential, java.util.List<Object> companies) {
            DriverRegistrationController registration = new DriverRegistrationController(DriverApp.getInstance().appContext);
            registration.binding.appState.companyInfo = new CompanyInfo(new java.util.ArrayList<>(companies));
            DriverOnboardingStep step = new DriverOnboardingStep(registration);
            open(null, () -> {
                CompanySelectScreen page = (CompanySelectScreen) new ObjectFactory(step, 15).get();
                steps.add(page.events.filter(event -> event.type == NavigationAction.LOGOUT_ACCOUNT).subscribe(event -> {
                    page.close();
                    openSignIn();
                }));
                // A wait shows while the backend registers the pick; one it refuses leaves the page to pick again.
                steps.add(page.events.filter(event -> event.type == NavigationAction.COMPANY_SELECTED)
                        .doOnNext(event -> page.publish(CompanySelectEvent.SHOW_PROGRESS))
                        .concatMapMaybe(event -> io.reactivex.rxjava3.core.Maybe.fromCallable(() -> ApiClient.configured().call("driver/register",
                                        new JSONObject().put("credential", credential).put("company", event.payload)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(app.scheduling.Scheduler.mainThread())
                                .doOnEvent((registered, error) -> page.publish(CompanySelectEvent.HIDE_PROGRESS))
                                .doOnError(error -> logger.warn("Registration failed", error))
                                .onErrorComplete())
                        .subscribe(registered -> openRegistrationCompleted(step, page, credential)));
                return page;
            }, new RoutedConsumer(step, 25));
        }

        /**
         * Opens the registration-completed page (DeferredProvider 9, its page opened by ClickConsumer 8 from the
         * company page); its Continue closes it, and the driver signs in with the credential again.
         */
        private void openRegistrationCompleted(DriverOnboardingStep step, CompanySelectScreen company, String credential) {
            registration.RegistrationPresenter flow = new registration.RegistrationPresenter(
                    new driverscreens.DriverScreen(DriverApp.getInstance().navigator.activity));
            steps.add(DriverApp.getInstance().component.getScreenContext().navigator
                    .open(null, new app.factory3.DeferredProvider(step, 9), id -> new app.driver.ui.ClickConsumer(flow, 8).accept(id))
                    .subscribe(closed -> signIn(credential, null), error -> logger.warn("Page not opened", (Throwable) error)));
            company.close();
        }

        private void open(Object owner, java.util.function.Supplier<Object> screen, java.util.function.Consumer<Object> page) {
            steps.add(DriverApp.getInstance().component.getScreenContext().navigator.open(owner, screen, page)
                    .subscribe(closed -> { }, error -> logger.warn("Page not opened", (Throwable) error)));
            finishLauncher();
        }

        /** Closes the launcher screen unless it is already closing. */
        public void finishLauncher() {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
