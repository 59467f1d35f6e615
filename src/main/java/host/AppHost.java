package host;

import api.PaymentApi;
import api.PaymentRequest;

import app.di2.AppComponent;

import di.ComponentHolder;
import di.PaymentComponent;

import io.reactivex.rxjava3.core.Completable;

/**
 * The host of the screens the app's navigation opens (Screen.host): it gives them the session's part
 * of the dependency graph (getComponents) and completes the payments the session is told of.
 */
public final class AppHost extends HostPresenter {

    /** The graph's parts over the app's screen context, its preferences and the backend's payment calls. */
    public AppHost(AppComponent app, android.content.Context context, PaymentApi paymentApi) {
        data.PaymentStore paymentStore = new data.PaymentStore();
        app.core2.CardFlow cards = new app.core2.CardFlow();
        cards.source = new data.CardTopUpSource(new processing.CardProcessor(new processing.PaymentClient(paymentApi)));
        PaymentComponent payment = new PaymentComponent(app, () -> new model.AppSettings(null),
                () -> new repository.PaymentRepository(paymentApi),
                new PaymentComponent.Interactors(new wallet.WalletInteractor(paymentApi)));
        this.components = new ComponentHolder(payment, cards, cards, () -> paymentStore,
                new di.FlowModule(app.getScreenContext()), () -> new launcher.IntentLauncher(context),
                new module.StorageModule(new storage.OrderStorage(context.getSharedPreferences("payment_orders", android.content.Context.MODE_PRIVATE))));
    }

    /**
     * Completes when the session is told of a payment update of the request's order: the session's
     * paymentUpdates picked by driver.bubble.OrderIdMatcher kind 3, as WalletTopUpPresenter.observePayment
     * picks them (the one kept from before is of an earlier payment).
     */
    @Override
    public Completable confirmPayment(PaymentRequest request) {
        return Completable.defer(() -> {
            relays.StateRelay updates = app.dispatch3.DriverSessionPresenter.current().paymentUpdates;
            return updates.skip(updates.hasValue() ? 1 : 0).filter(new driver.bubble.OrderIdMatcher(request.money, 3)).firstElement().ignoreElement();
        });
    }
}
