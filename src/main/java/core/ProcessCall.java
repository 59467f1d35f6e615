package core;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import model.Amount;

import model.Money;

import pricing.UserHandle;

/**
 * The balance a top-up source holds in the wallet's currency, for the top-up handler (which reads an
 * Optional<Amount>): kind 27 the card flow's card lists (with TopUpArgs.stamp), kind 26 the Pix
 * limits (with TopUpArgs.money). The first Amount in that currency among the values, or empty.
 */
public final class ProcessCall implements Function<Object, Object> {
    public final Object source;
    public final Money bound;
    public final UserHandle currency;
    public final int kind;

    public ProcessCall(Object source, Money bound, UserHandle currency, int kind) {
        this.source = source;
        this.bound = bound;
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 26:
            case 27:
                Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
                return values.stream().filter(item -> item instanceof Amount && Objects.equals(((Amount) item).currency, currency)).findFirst();
            default:
                throw new IllegalStateException("ProcessCall kind " + kind + " is not known");
        }
    }
}
