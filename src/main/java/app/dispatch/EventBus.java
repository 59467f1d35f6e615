package app.dispatch;

/** The app's event bus, the one app.timing.EventTimer reports to. */
public final class EventBus {
}
