/*
 * While a session is attached, watches the offer repository for instant offers that arrive while
 * the app is in the background and hands each one to a LauncherCallback bound to this navigator.
 * The intent for the launcher activity is built once in the constructor and kept in a field. Each
 * onAttach adds one subscription to a CompositeDisposable, and onDetach disposes all of them.
 */
package driver.bubble;

import android.content.Intent;

import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import app.callbacks2.OfferRepository;
import app.session.SessionContext;
import app.ui2.TransitionListener;
import callbacks.LauncherCallback;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class LauncherNavigator implements TransitionListener {
    public final DriverApp app;
    public final Intent launchIntent;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public LauncherNavigator(DriverApp driverApp) {
        this.app = driverApp;
        this.launchIntent = new Intent(driverApp, DriverLauncherActivity.class).setAction("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setFlags(268435456);
    }

    @Override
    public final void onAttach(SessionContext sessionContext) {
        Observable offers = ((OfferRepository) sessionContext.component.offerRepositoryProvider.get()).observeOffers();
        // This LogoutGuard is used only through test here, which lets an instant offer through
        // while the app is neither in the foreground nor visible.
        LogoutGuard guard = new LogoutGuard(sessionContext, 0);
        offers.getClass();
        Observable filtered = RxJavaPlugins.onAssembly(new ObservableFilter(offers, guard));
        LauncherCallback callback = new LauncherCallback(this, 8);
        Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        filtered.getClass();
        // Errors go to ON_ERROR_MISSING, which reports them to RxJavaPlugins because no handler is
        // given here.
        LambdaObserver observer = new LambdaObserver(callback, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        filtered.subscribe(observer);
        this.subscriptions.add(observer);
    }

    @Override
    public final void onDetach(SessionContext sessionContext) {
        // clear disposes every subscription it holds but leaves the container usable, so a later
        // onAttach can add to it again.
        this.subscriptions.clear();
    }
}
