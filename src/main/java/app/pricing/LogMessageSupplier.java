/*
 * Supplies a LogEntry made from a format string with three {} placeholders and three arguments,
 * taken from source and context as kind dictates; nothing is built until get is called. Kind 0 is
 * created by PriceCalculator.applyDiscount with the coupon as source and the amount's currency as
 * context.
 */
package app.pricing;

import app.logging.LogEntry;
import app.logging.LogEntrySupplier;

import app.ride.Coupon;

import model.CurrencyCode;

import app.ui.binding.Intent;

import app.diagnostics.Diagnostics;

import app.events.IntentEvent;
import core.BaseEvent;

import screen.Screen;

import app.util.CollectionUtils;

/**
 * Log entry supplier that dispatches on {@link #kind}.
 */
public final class LogMessageSupplier implements LogEntrySupplier {
    public final int kind;
    public final Object source;
    public final Object context;

    public LogMessageSupplier(int kind, Object source, Object context) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    @Override
    public final LogEntry get() {
        switch (kind) {
            case 0: {
                Object[] args = new Object[3];
                Coupon coupon = (Coupon) source;
                args[0] = coupon.code;
                // The arguments are the coupon code, the cap's currency and the order currency,
                // filled into the placeholders in that order.
                args[1] = coupon.cap.currency;
                args[2] = (CurrencyCode) context;
                return new LogEntry("Coupon {} cap currency {} differs from order currency {}", args);
            }
            case 1: {
                Intent intent = (Intent) source;
                Diagnostics.LOG.getClass();
                String simpleName = intent.getClass().getSimpleName();
                // Anonymous classes have an empty simple name. toString is then logged
                // instead of the blank name.
                String description = CollectionUtils.isBlank(simpleName) ? intent.toString() : simpleName;
                Object[] args = new Object[3];
                args[0] = (IntentEvent) context;
                // The empty string fills the second placeholder, so the line reads the event, a
                // newline, then the description.
                args[1] = "";
                args[2] = description;
                return new LogEntry("Emit intent: {}{}\n{}", args);
            }
            default: {
                Object[] args = new Object[3];
                Screen screen = (Screen) source;
                // Throws NullPointerException if the screen is null, before describe is called.
                screen.getClass();
                Diagnostics.LOG.getClass();
                String description = screen.describe();
                args[0] = (BaseEvent) context;
                args[1] = "";
                args[2] = description;
                return new LogEntry("Emit action: {}{}\n{}", args);
            }
        }
    }
}
