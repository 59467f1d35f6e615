package settings;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import model.Account;
import model.DriverPreferences;
import model.DriverState;
import model.Money;

/**
 * The driver's settings as the screens share them (screen.Screen.settings()): the preferences
 * the driver chooses (model.DriverPreferences), the account and the driver's state, and the graph
 * (component, an app.di2.AppComponent) the screens take their parts from. Screens edit a copy of
 * the preferences and save it: save() stores it (kept in the app's shared preferences) and tells
 * changes. saveDisposable and pendingSave belong to the save running now, if any.
 */
public final class SettingsStore {
    static final String FILE = "driver_settings";
    static final String KEY_PREORDERS_WHEN_OFFLINE = "preorders_when_offline";
    static final String KEY_WORKING_CHANNELS = "working_channels";

    private static final Map<Object, SettingsStore> STORES = new WeakHashMap<>();

    /** The app's dependency graph (an app.di2.AppComponent), set when the graph is built. */
    public Object component;
    /** The saved preferences (a model.DriverPreferences); replaced, never changed, by save. */
    public volatile Object preferences;
    /** The driver's account (a model.Account). */
    public Object account = new Account();
    /** The driver's state (a model.DriverState). */
    public Object state = new DriverState();
    /** The running save, or null / disposed when none runs. */
    public Disposable saveDisposable;
    /** What the running save completes with (awaitPendingSave waits for it). */
    public Completable pendingSave;
    private final BehaviorSubject<SettingsStore> subject;
    /** Emits the store now and after each change of the preferences. */
    public final Observable changes;
    private final SharedPreferences storage;

    public SettingsStore(Context context) {
        this.storage = context != null ? context.getSharedPreferences(FILE, Context.MODE_PRIVATE) : null;
        this.preferences = load();
        this.subject = BehaviorSubject.createDefault(this);
        this.changes = subject;
    }

    /** The store of the app (one per AppContext). */
    public static SettingsStore of(AppContext appContext) {
        synchronized (STORES) {
            Object key = appContext != null ? appContext : SettingsStore.class;
            SettingsStore store = STORES.get(key);
            if (store == null) {
                store = new SettingsStore(appContext != null ? appContext.context : null);
                STORES.put(key, store);
            }
            return store;
        }
    }

    /** Stores the preferences when subscribed, then tells changes. */
    public Completable save(DriverPreferences edited) {
        return Completable.fromAction(() -> {
            DriverPreferences saved = edited.copy();
            if (storage != null) {
                Set<String> channels = null;
                if (saved.workingChannels != null) {
                    channels = new HashSet<>();
                    for (Object channel : saved.workingChannels) {
                        channels.add(String.valueOf(channel));
                    }
                }
                SharedPreferences.Editor editor = storage.edit().putBoolean(KEY_PREORDERS_WHEN_OFFLINE, saved.preordersWhenOffline);
                if (channels != null) {
                    editor.putStringSet(KEY_WORKING_CHANNELS, channels);
                } else {
                    editor.remove(KEY_WORKING_CHANNELS);
                }
                if (!editor.commit()) {
                    throw new IllegalStateException("The driver's settings could not be stored");
                }
            }
            preferences = saved;
            subject.onNext(this);
        });
    }

    /** Tells changes that the account or the driver's state changed. */
    public void notifyChanged() {
        subject.onNext(this);
    }

    private DriverPreferences load() {
        DriverPreferences loaded = new DriverPreferences();
        if (storage != null) {
            loaded.preordersWhenOffline = storage.getBoolean(KEY_PREORDERS_WHEN_OFFLINE, false);
            Set<String> channels = storage.getStringSet(KEY_WORKING_CHANNELS, null);
            if (channels != null) {
                ArrayList list = new ArrayList();
                for (String channel : channels) {
                    list.add(Money.parse(channel));
                }
                loaded.workingChannels = list;
            }
        }
        return loaded;
    }
}
