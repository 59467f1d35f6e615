/*
 * Bundles what the payment screens take from the dependency graph: the app-wide ScreenGraph, two
 * raw suppliers that callers must cast, and an Interactors holder carrying the wallet interactor.
 * Every field is final and set once by the constructor, so a built component never changes.
 */
package di;

import wallet.WalletInteractor;

import java.util.function.Supplier;

/** The payment screens' part of the dependency graph. */
public final class PaymentComponent {
    /** The interactors the payment screens use. */
    public static final class Interactors {
        public final WalletInteractor walletInteractor;

        public Interactors(WalletInteractor walletInteractor) {
            this.walletInteractor = walletInteractor;
        }

        /**
         * Returns the same instance as the public field, so both ways of reading it agree.
         */
        public WalletInteractor getWalletInteractor() {
            return walletInteractor;
        }
    }

    public final ScreenGraph app;
    /** Gives the model.AppSettings. */
    public final Supplier settingsProvider;
    /** Gives the repository.PaymentRepository. */
    public final Supplier paymentRepositoryProvider;
    public final Interactors interactors;

    public PaymentComponent(ScreenGraph app, Supplier settingsProvider, Supplier paymentRepositoryProvider, Interactors interactors) {
        this.app = app;
        this.settingsProvider = settingsProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.interactors = interactors;
    }
}
