package analytics;

import android.os.Bundle;

import java.util.function.Consumer;

/**
 * The app's analytics: named events (e.g. "Wallet_CardChanged"), with or without parameters, sent
 * to the app's analytics tracker (AnalyticsProvider). Static calls send an event at once; an
 * instance (the one the app component provides) builds events whose parameters are added one by
 * one before they are sent.
 */
public final class Analytics {

    /**
     * The class's initialization marker: callers read it just before an analytics call (left by the
     * build's shrinker in place of the analytics object's instance); its value means nothing else.
     */
    public static final int level = 0;

    /** Sends the event without parameters. */
    public static void logEvent(String name) {
        send(name, new Bundle());
    }

    /** Same as logEvent. */
    public static void log(String name) {
        logEvent(name);
    }

    /** Same as logEvent. */
    public static void track(String name) {
        logEvent(name);
    }

    /** Sends the event with the parameters the builder puts into it. */
    public static void logEventWithParams(String name, Consumer<? super AnalyticsEvent> params) {
        AnalyticsEvent event = new AnalyticsEvent(name);
        params.accept(event);
        event.send();
    }

    /** Same as logEventWithParams. */
    public static void logWithParams(String name, Consumer<? super AnalyticsEvent> params) {
        logEventWithParams(name, params);
    }

    /** Same as logEventWithParams. */
    public static void logEventWith(String name, Consumer<? super AnalyticsEvent> params) {
        logEventWithParams(name, params);
    }

    /** Same as logEventWithParams. */
    public static void trackWith(String name, Consumer<? super AnalyticsEvent> params) {
        logEventWithParams(name, params);
    }

    /** A new event with this name; nothing is sent until its send(). */
    public AnalyticsEvent event(String name) {
        return new AnalyticsEvent(name);
    }

    static void send(String name, Bundle params) {
        AnalyticsProvider.get().logEvent(name, params);
    }
}
