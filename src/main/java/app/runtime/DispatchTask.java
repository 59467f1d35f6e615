package app.runtime;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import captcha.ReCaptchaV3Manager;
import captcha.RecaptchaClient;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Starts a Single when subscribed to; the kind picks which. Kinds 0 and 1 run the callback on the
 * registry snapshot's entry at the shared index (0 a task provider, 1 a call endpoint); kind 6
 * asks the reCAPTCHA client for a token for the action.
 */
public final class DispatchTask implements Supplier<SingleSource<?>> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(List<?> snapshot, AtomicInteger index, Object callback, int kind) {
        this.kind = kind;
        this.first = snapshot;
        this.second = index;
        this.third = callback;
    }

    public DispatchTask(ReCaptchaV3Manager manager, RecaptchaClient client, String action, int kind) {
        this.kind = kind;
        this.first = manager;
        this.second = client;
        this.third = action;
    }

    @Override
    public SingleSource<?> get() throws Throwable {
        switch (kind) {
            case 0:
            case 1: {
                Object entry = ((List<?>) first).get(((AtomicInteger) second).get());
                return (SingleSource<?>) ((Function<Object, Object>) third).apply(entry);
            }
            case 6:
                return ((RecaptchaClient) second).execute((String) third);
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
