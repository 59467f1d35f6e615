package driver.bubble;

import android.content.Intent;

import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import app.callbacks2.OfferRepository;
import app.session.SessionContext;
import app.ui2.TransitionListener;
import callbacks.LauncherCallback;

public final class LauncherNavigator implements TransitionListener {
    public final DriverApp app;
    public final Intent launchIntent;
    public final Zf.b_2 subscriptions = new Zf.b_2(0);

    public LauncherNavigator(DriverApp driverApp) {
        this.app = driverApp;
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. Android needs it to start an activity from a
        // context that is not an activity, such as the application.
        this.launchIntent = new Intent(driverApp, DriverLauncherActivity.class).setAction("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setFlags(268435456);
    }

    @Override
    public final void onEnter(SessionContext sessionContext) {
        // A new subscription is made on every enter and kept in subscriptions, which onExit acts
        // on.
        Yf.l_2 offers = ((OfferRepository) sessionContext.component.offerRepositoryProvider.get()).observeOffers();
        LogoutGuard guard = new LogoutGuard(sessionContext, 0);
        offers.getClass();
        Yf.l_2 filtered = w2.B_2.m(new lg.d_2(offers, guard, 4));
        LauncherCallback callback = new LauncherCallback(this, 8);
        V4.E_2 errorConsumer = dg.e_2.f;
        filtered.getClass();
        gg.i_2 observer = new gg.i_2(callback, errorConsumer);
        filtered.f(observer);
        this.subscriptions.a(observer);
    }

    @Override
    public final void onExit(SessionContext sessionContext) {
        this.subscriptions.e();
    }
}
