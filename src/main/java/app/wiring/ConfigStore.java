package app.wiring;

import java.util.HashMap;

import subjects.EventRelay;

/**
 * The locations set for ids (model.Money to app.model.Location): each change is a
 * app.config.ConfigPair of the id and its new location (null when cleared), stored in locations and
 * then emitted on changes (app.chatcache.DispatchTask kind 3).
 */
public final class ConfigStore {
    public final HashMap locations = new HashMap();
    public final EventRelay changes = new EventRelay();
}
