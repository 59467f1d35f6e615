package usecase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0: the Apple Pay step of TopUpPresenter after the gateway loaded the method's option: its fee
 * (an api.PaymentResult) goes on to the top-up handler; an option that carries no fee (the backend keeps only the
 * account's number) ends the chain empty, the fee unknown.
 */
public final class ApplePayFunction implements Function<Object, Maybe<Object>> {
    /** The use case the option is paid through (a SessionLogger, ApplePayUseCase or DispatchHolder). */
    public final Object useCase;
    public final domain.PaymentMethod2 method;
    public final int kind;

    public ApplePayFunction(Object useCase, domain.PaymentMethod2 method, int kind) {
        this.useCase = useCase;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Maybe<Object> apply(Object option) {
        if (kind != 0) {
            throw new IllegalStateException("ApplePayFunction kind " + kind + " is not known");
        }
        return option instanceof api.PaymentResult ? Maybe.just(option) : Maybe.empty();
    }
}
