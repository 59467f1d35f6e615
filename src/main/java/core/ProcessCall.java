package core;

import app.tuple.Triple3;

import io.reactivex.rxjava3.functions.Function;

import model.Money;

import pricing.UserHandle;

/**
 * Joins each value of a top-up source with the top-up's bound and the wallet's currency, for the
 * top-up handler: kind 27 the card flow's card lists (with TopUpArgs.stamp), kind 26 the Pix limits
 * (with TopUpArgs.money). The result is Triple3(value, bound, currency).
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
                return new Triple3(value, bound, currency);
            default:
                throw new IllegalStateException("ProcessCall kind " + kind + " is not known");
        }
    }
}
