package di;

import java.util.function.Supplier;

/**
 * What the wallet top-up screen takes from the dependency graph (TopUpPresenter.injectDependencies):
 * the view host, the payment repositories of each method, the Pix details, the card and top-up flows
 * and the screen context that opens the next screens.
 */
public final class ComponentGraph {
    public final ViewModule viewModule;
    public Supplier<Object> cardRepositoryProvider;
    public Supplier<Object> applePayRepositoryProvider;
    public Supplier<Object> pixRepositoryProvider;
    public Supplier<Object> mobileWalletRepositoryProvider;
    public Supplier<Object> goPayRepositoryProvider;
    public Supplier<Object> danaRepositoryProvider;
    public Supplier<Object> zainCashRepositoryProvider;
    public Supplier<Object> fawryRepositoryProvider;
    public provider.PixProvider pixProvider = new provider.PixProvider();
    public app.core2.CardFlow cardFlow;
    public app.core2.CardFlow topUpFlow;
    public features.NavigationModule navigationModule;

    public ComponentGraph() {
        this.viewModule = new ViewModule();
    }

    /**
     * The top-up screen's graph over the app's component (its view host, Pix details and navigation),
     * with each method's repository over the gateway the top-up was opened with and the card flow
     * over the cards known so far.
     */
    public ComponentGraph(app.di2.AppComponent app, topup.PaymentGateway gateway) {
        this.viewModule = app.viewModule();
        storage.CardStorage savedCards = gateway instanceof topup.WalletGateway ? ((topup.WalletGateway) gateway).savedCards : new storage.CardStorage();
        this.cardRepositoryProvider = () -> new stores.CardRepository(gateway, savedCards);
        this.applePayRepositoryProvider = () -> new stores.ApplePayRepository(gateway);
        this.pixRepositoryProvider = () -> new stores.PixRepository(gateway);
        this.mobileWalletRepositoryProvider = () -> new stores.MobileWalletRepository(gateway);
        this.goPayRepositoryProvider = () -> new stores.GoPayRepository(gateway);
        this.danaRepositoryProvider = () -> new stores.DanaRepository(gateway);
        this.zainCashRepositoryProvider = () -> new stores.ZainCashRepository(gateway);
        this.fawryRepositoryProvider = () -> new stores.FawryRepository(gateway);
        this.pixProvider = app.pixProvider();
        this.cardFlow = new app.core2.CardFlow();
        this.cardFlow.store = new stores.CardStore(new storage.CardCache());
        this.topUpFlow = this.cardFlow;
        this.navigationModule = app.navigationModule;
    }

    public provider.PixProvider pixProvider() {
        return pixProvider;
    }

    public app.core2.CardFlow cardFlow() {
        return cardFlow;
    }

    public app.core2.CardFlow topUpFlow() {
        return topUpFlow;
    }
}
