package di;

import java.util.function.Supplier;

/**
 * What the wallet top-up screen takes from the dependency graph (TopUpPresenter.injectDependencies):
 * the view host, the payment repositories of each method, the Pix details, the card and top-up flows
 * and the screen context that opens the next screens.
 */
public final class ComponentGraph {
    public final ViewModule viewModule = new ViewModule();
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
