package app.notifications.queue;

import app.notifications.Notification;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The notifications shown so far, kept so that one is not put up twice: app.pricing.FilterPredicate
 * kind 3 lets through only those not yet in {@link #handled}.
 */
public final class NotificationQueue {
    public final Set<Notification> handled = new LinkedHashSet<>();
}
