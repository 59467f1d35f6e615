package di;

import app.core2.CardFlow;
import module.StorageModule;

import java.util.function.Supplier;

/** What a session gives the screens it hosts (screen.Screen.getComponents()). */
public final class ComponentHolder {
    public final PaymentComponent paymentComponent;
    public final CardFlow cardRepository;
    public final CardFlow gopayRepository;
    /** Gives the data.PaymentStore. */
    public final Supplier paymentStore;
    public final FlowModule flowModule;
    /** Gives the launcher.IntentLauncher. */
    public final Supplier intentLauncher;
    public final StorageModule storageModule;
    /** Gives the search.AccountSearch of the session (the side menu's search), made on first use and then kept. */
    public final Supplier accountSearch = app.wiring.Bindings.cached(search.AccountSearch::new)::get;

    public ComponentHolder(PaymentComponent paymentComponent, CardFlow cardRepository, CardFlow gopayRepository,
            Supplier paymentStore, FlowModule flowModule, Supplier intentLauncher, StorageModule storageModule) {
        this.paymentComponent = paymentComponent;
        this.cardRepository = cardRepository;
        this.gopayRepository = gopayRepository;
        this.paymentStore = paymentStore;
        this.flowModule = flowModule;
        this.intentLauncher = intentLauncher;
        this.storageModule = storageModule;
    }

    public CardFlow cardRepository() {
        return cardRepository;
    }

    public CardFlow gopayRepository() {
        return gopayRepository;
    }
}
