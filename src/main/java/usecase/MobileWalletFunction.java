package usecase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0: the mobile-wallet (MTN, M-Pesa) step of TopUpPresenter after the gateway loaded the method's option. An option
 * the wallet can pay with goes on to the top-up handler; a missing one (the gateway has none for the
 * wallet's currency) ends the chain empty.
 */
public final class MobileWalletFunction implements Function<Object, Maybe<Object>> {
    /** The use case the option is paid through (a SessionLogger, ApplePayUseCase or DispatchHolder). */
    public final Object useCase;
    public final domain.PaymentMethod2 method;
    public final int kind;

    public MobileWalletFunction(Object useCase, int kind) {
        this.useCase = useCase;
        this.method = null;
        this.kind = kind;
    }

    @Override
    public Maybe<Object> apply(Object option) {
        if (kind != 0) {
            throw new IllegalStateException("MobileWalletFunction kind " + kind + " is not known");
        }
        return option == null ? Maybe.empty() : Maybe.just(option);
    }
}
