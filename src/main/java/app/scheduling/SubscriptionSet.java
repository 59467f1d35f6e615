package app.scheduling;

import app.work.SchedulerHandle;

import java.util.HashSet;
import java.util.Set;

/**
 * The scheduler's tasks by state. Guarded by this object's lock: a task that finishes starting or
 * waiting moves to ready while it is still active (ActionConsumer kind 5).
 */
public final class SubscriptionSet {
    public final Set<SchedulerHandle> starting = new HashSet<>();
    public final Set<SchedulerHandle> waiting = new HashSet<>();
    public final Set<SchedulerHandle> active = new HashSet<>();
    public final Set<SchedulerHandle> ready = new HashSet<>();
}
