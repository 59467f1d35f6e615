package app.orders2;

import app.network.ApiClient;
import app.screen.ScreenFeature;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import core.AppContext;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.json.JSONObject;

import sources.StateSources;

/**
 * The subscription details screen (app.dispatch5.MainScreenFactory kind 5, shown in
 * DriverSubscriptionDetailsActivity): its model publishes the driver's subscription, which the
 * screen asks the backend for on each start; the factory pairs it with the trip counts from
 * stateSources and posts the result (SHOW_SUBSCRIPTION_INFO) to the view, ScreenFeature variant 14.
 */
public class TopUpScreen extends SubscriptionInfoViewModel {
    /** The screen's data. */
    public static final class Model {
        /** The driver's subscription (api.DriverStatus), republished on each load. */
        public final BehaviorSubject<Object> balanceUpdates = BehaviorSubject.create();
    }

    public final StateSources stateSources = new StateSources();
    private final Model model = new Model();

    public TopUpScreen(AppContext appContext) {
        super(appContext);
    }

    public Model model() {
        return model;
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.add(Single.fromCallable(() -> api.DriverStatus.of(ApiClient.callAsDriver("driver/subscription", new JSONObject())))
                .subscribeOn(Schedulers.io()).observeOn(app.scheduling.Scheduler.mainThread())
                .subscribe(model.balanceUpdates::onNext, errorHandler));
    }

    @Override
    public BoundView createView(ViewHost host) {
        return new ScreenFeature(host, 14);
    }
}
