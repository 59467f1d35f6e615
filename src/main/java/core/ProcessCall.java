package core;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import model.Amount;

import model.Money;

import pricing.UserHandle;

import wallets.Wallet;

/**
 * The balance a top-up source holds in the wallet's currency, for the top-up handler (which reads an
 * Optional<Amount>), or empty: kind 27 the card flow's wallets (its store's cache): the balance of
 * the one the top-up's owner (TopUpArgs.stamp) owns; kind 26 the Pix limits (with TopUpArgs.money):
 * the first Amount in that currency among the values.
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
            case 27:
                return ((Collection<?>) value).stream().filter(item -> Objects.equals(((Wallet) item).ownerId, bound))
                        .map(item -> ((Wallet) item).balance).filter(amount -> amount != null && Objects.equals(amount.currency, currency)).findFirst();
            case 26:
                Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
                return values.stream().filter(item -> item instanceof Amount && Objects.equals(((Amount) item).currency, currency)).findFirst();
            default:
                throw new IllegalStateException("ProcessCall kind " + kind + " is not known");
        }
    }
}
