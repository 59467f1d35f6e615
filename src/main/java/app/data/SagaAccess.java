package app.data;

import java.util.function.Supplier;

/** The wallet's data part of the graph (AppComponent.data): each store and service of the wallet screens. */
public final class SagaAccess {
    public Supplier<Object> accountStoreProvider;
    public Supplier<Object> transactionStoreProvider;
    public Supplier<Object> limitStoreProvider;
    public Supplier<Object> bankStoreProvider;
    public Supplier<Object> walletStoreProvider;
    public Supplier<Object> profileStoreProvider;
    public Supplier<Object> paymentStoreProvider;
    public Supplier<Object> cardStoreProvider;
    public Supplier<Object> queryServiceProvider;
    public Supplier<Object> settingsStoreProvider;
    /** An extension of the wallet; none so far (PaymentPresenter fails when one is set). */
    public Supplier<Object> extensionProvider = () -> null;
    public app.payflow.PaymentGateway gateway;

    public app.payflow.PaymentGateway paymentGateway() {
        return gateway;
    }
}
