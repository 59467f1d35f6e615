/*
 * Turns a numeric id into one of the root module's objects. get() reads the Session from the
 * constant binding, then calls the AppModule method that matches the id and passes it that
 * Session. Ids run from 0 to 26. Any other id is accepted at construction and fails only once
 * get() runs.
 */
package app.di2;

import app.inject.InstanceProvider;
import app.modules.AppModule;
import app.session.Session;
import app.wiring.ConstantBinding;

/**
 * One of the root module's objects, by index 0 to 26, built from the root's Session (each method
 * of app.modules.AppModule names its index); a new object per get(), the component caches it.
 */
final class ModuleProvider implements InstanceProvider {
    private final AppModule module;
    private final ConstantBinding instance;
    /**
     * The constructor does not check this value, so an id outside 0 to 26 goes unnoticed until the
     * first get().
     */
    private final int id;

    ModuleProvider(AppModule module, ConstantBinding instance, int id) {
        this.module = module;
        this.instance = instance;
        this.id = id;
    }

    @Override
    public Object get() {
        // The binding is read on every call and before the switch, so a value that is not a
        // Session fails here with ClassCastException whatever the id is.
        Session session = (Session) instance.get();
        // Each case passes the same Session to a different module method, so adding an object
        // means adding both a module method and a new case number here.
        switch (id) {
            case 0: return module.mainThread(session);
            case 1: return module.session(session);
            case 2: return module.analytics(session);
            case 3: return module.preferences(session);
            case 4: return module.navigatorHost(session);
            case 5: return module.mainHandler(session);
            case 6: return module.viewStore(session);
            case 7: return module.cards(session);
            case 8: return module.vehicles(session);
            case 9: return module.draftStore(session);
            case 10: return module.httpClient(session);
            case 11: return module.bookings(session);
            case 12: return module.screenContext(session);
            case 13: return module.io(session);
            case 14: return module.scheduler(session);
            case 15: return module.perfConfig(session);
            case 16: return module.jobStore(session);
            case 17: return module.filterPreferences(session);
            case 18: return module.storage(session);
            case 19: return module.eventTracker(session);
            case 20: return module.metricsSink(session);
            case 21: return module.syncPreferences(session);
            case 22: return module.coreContext(session);
            case 23: return module.timeSource(session);
            case 24: return module.protocolRegistry(session);
            case 25: return module.taskQueue(session);
            case 26: return module.logger(session);
            // Example: id 27 reaches this branch and throws "No module binding 27".
            default: throw new IllegalStateException("No module binding " + id);
        }
    }
}
