package app.urls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.deck.DeckSelector;
import app.dispatch2.DispatchAdapter;
import app.endpoints.EndpointStorage;
import app.factory3.ListKey;
import app.factory3.MessageList;
import app.numberformat.CaseMapper;
import app.logging.Logger;
import app.network.EndpointRegistry;
import app.storage.PreferenceStore;
import connection.ConnectionState;
import connection.UrlPool;
import crop.CropController;
import decks.Deck;
import entries.UrlKey;
import guard.UrlGuard;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import results.ResultCallback;
import server.Pointer;
import sets.UrlSets;
import util.ClockSource;

/**
 * The pool of backend urls the connection may use.
 * <ul>
 * <li>Sources add their url lists under a source name and a list version (addUrls; the endpoint
 * registry, app.network.EndpointRegistry with the backend.url setting, is one: refreshUrls).
 * loadUrls merges the sources in the order their urls came, keeping of each source only its newest
 * list.</li>
 * <li>The guard keeps the urls in use (active, at most capacity), those offered and unused
 * (available) and those released while still offered (standby): UrlCallbacks 7 takes the merged
 * urls, UrlCallbacks 1 fills the free slots and gives the urls for the connection.</li>
 * <li>A failed url is dropped from every registry (urlFailed, UrlTask 1); the url a connection was
 * made to is saved as prefLastConnectedResolvedUrl (urlConnected, UrlTask 0).</li>
 * <li>A change of the pool is persisted (schedulePersist) under EndpointStorage's key, in its
 * form; source asks for the urls to be given again (UrlCallbacks 6).</li>
 * </ul>
 * All changes of the pool run on scheduler.
 */
public final class UrlManager {
    public static final Logger LOGGER = Logger.forClass(UrlManager.class);

    /** The source name the endpoint registry's urls are added under. */
    public static final String REGISTRY_SOURCE = "registry";

    public final ConnectionState connection;
    public final GuardHolder guard;
    /** Each signal asks for the current urls to be given to the connection again. */
    public final BehaviorSubject source = BehaviorSubject.createDefault(ResultCallback.INSTANCE);
    public final Scheduler scheduler;
    /** The last connected url's store: its prefs and logger. */
    public final ActionStore actions;
    public final EndpointRegistry registry;

    private final AtomicBoolean persistQueued = new AtomicBoolean();
    private List importedEndpoints = new ArrayList<>();
    private long registryVersion;

    /** The urls in use for the connection (UrlCallbacks 1), again after each change of the pool and each request on source. */
    public final BehaviorSubject<List> urlsForConnection = BehaviorSubject.create();
    /** The deck the connection's cipher suites are drawn from: every suite, in a new order each draw, those the device supports. */
    public final DeckSelector deck = (DeckSelector) new CaseMapper(new Deck(new MessageList(new ArrayList<>(List.of(new ListKey(1, null, true))))), 5).apply(null);
    /** The url the connection was last given (with its drawn cipher suites), and the pool's own url it stands for. */
    private Pointer connecting, connectingUrl;

    public UrlManager(EndpointRegistry registry, PreferenceStore prefs, ClockSource clock, Scheduler scheduler, int capacity) {
        this.registry = registry;
        this.scheduler = scheduler;
        this.connection = new ConnectionState(clock, new CropController());
        this.guard = new GuardHolder(new UrlGuard(new UrlSets(), LOGGER, capacity));
        this.actions = new ActionStore(prefs, LOGGER);
        registry.changes().subscribe(new UrlCallbacks(this, 0));
        Observable.merge(source, connection.publisher).map(signal -> loadUrls()).doOnNext(new UrlCallbacks(this, 5))
                .doOnNext(new UrlCallbacks(this, 7)).map(new UrlCallbacks(this, 1)).doOnNext(new UrlCallbacks(this, 4))
                .subscribe(urls -> urlsForConnection.onNext((List) urls));
    }

    /** Adds the endpoints stored by an earlier run (EndpointStorage, restored by DispatchAdapter 18) to the registry. */
    public static void restore(EndpointStorage storage) {
        DispatchAdapter restore = new DispatchAdapter(storage);
        ArrayList<Pointer> restored = new ArrayList<>();
        for (String form : storage.load()) {
            Pointer endpoint = (Pointer) restore.apply(form);
            if (endpoint != null) {
                restored.add(endpoint);
            }
        }
        new DispatchAdapter(0).accept(restored.toArray(new Pointer[0]));
    }

    /**
     * The address the connection opens next: the first url in use (the backend setting read again
     * first), given the deck's cipher suites where it names none; null when the pool has none.
     */
    public synchronized String nextAddress() {
        registry.readSetting();
        List urls = urlsForConnection.getValue();
        if (urls == null || urls.isEmpty()) {
            return null;
        }
        Pointer url = (Pointer) urls.get(0);
        Pointer given = new Pointer(url.scheme, url.host, url.port, url.sniHostname, url.hostHeader, url.tlsProtocol, url.certificatePin, url.resolvedUrl);
        given.cipherInfo = url.cipherInfo != null ? url.cipherInfo : deck.draw();
        given.transport = url.transport;
        given.sourceInfo = url.sourceInfo;
        connecting = given;
        connectingUrl = url;
        return Pointer.getWebSocketUrl(url.scheme, url.host, url.port);
    }

    /** The endpoint the connection opens at the address: the one last given for it, else the address as a plain endpoint. */
    public synchronized Pointer endpoint(String address) {
        Pointer given = connecting;
        if (given != null && Pointer.getWebSocketUrl(given.scheme, given.host, given.port).equals(address)) {
            return given;
        }
        return EndpointRegistry.fromSetting(address);
    }

    /**
     * The socket opened at the endpoint (error null) or failed on it: the pool's url is saved as the
     * last connected; a url whose host does not resolve is dropped; other failures release the urls in use.
     */
    public void connected(Pointer endpoint, Throwable error) {
        Pointer url;
        synchronized (this) {
            url = endpoint == connecting ? connectingUrl : endpoint;
        }
        if (error == null) {
            urlConnected(url);
        } else if (error instanceof java.net.UnknownHostException || error.getCause() instanceof java.net.UnknownHostException) {
            urlFailed(url);
        } else {
            onFailure();
        }
    }

    /** Logs the urls under the title, one description each. */
    public static void logUrls(String title, List urls) {
        StringBuilder builder = new StringBuilder(title).append(" (").append(urls.size()).append("):");
        for (Object url : urls) {
            builder.append("\n  ").append(url instanceof Pointer ? ((Pointer) url).describe() : String.valueOf(url));
        }
        LOGGER.info(builder.toString());
    }

    /**
     * Adds a source's url list. The list replaces the source's older lists: their urls stay tracked
     * until dropped, but loadUrls leaves them out. Listeners of connection.publisher are told.
     */
    public void addUrls(String sourceName, long version, Collection urls) {
        UrlKey key = new UrlKey(sourceName, version);
        synchronized (connection) {
            CropController crop = connection.cropController;
            ArrayList list = new ArrayList<>();
            for (Object url : urls) {
                if (url != null && !list.contains(url)) {
                    list.add(url);
                }
            }
            ((HashMap) crop.urlsByKey).put(key, list);
            for (Object url : list) {
                ((HashMap) crop.keyByUrl).put(url, key);
                connection.pool.trackedUrls.put(url, url);
            }
            connection.pool.update();
        }
        new PendingUpdate(connection, 1).run();
    }

    /**
     * The urls of all sources, merged in the order they came, each once; of each source only its
     * newest list counts (a url whose source sent a newer list without it is left out).
     */
    public List loadUrls() {
        synchronized (connection) {
            CropController crop = connection.cropController;
            Map<String, Long> newest = new HashMap<>();
            for (Object key : ((HashMap) crop.urlsByKey).keySet()) {
                UrlKey urlKey = (UrlKey) key;
                Long known = newest.get(urlKey.source);
                if (known == null || known < urlKey.version) {
                    newest.put(urlKey.source, urlKey.version);
                }
            }
            LinkedHashSet merged = new LinkedHashSet<>();
            for (Object url : connection.pool.orderedUrls) {
                UrlKey key = (UrlKey) ((HashMap) crop.keyByUrl).get(url);
                if (key == null || Objects.equals(newest.get(key.source), key.version)) {
                    merged.add(url);
                }
            }
            return new ArrayList<>(merged);
        }
    }

    /**
     * Takes the endpoint registry's urls into the pool when they changed since they were last
     * taken, as a new list of the registry source; a url dropped since stays out until then.
     */
    public void refreshUrls() {
        List endpoints = registry.getAll();
        long version;
        synchronized (this) {
            if (endpoints.equals(importedEndpoints)) {
                return;
            }
            importedEndpoints = endpoints;
            version = ++registryVersion;
        }
        addUrls(REGISTRY_SOURCE, version, endpoints);
    }

    /**
     * The connection failed on the urls in use: they are released to standby (where still offered)
     * so that the next selection tries the available ones first, and the urls are asked for again.
     */
    public void onFailure() {
        UrlGuard urlGuard = (UrlGuard) guard.delegate;
        int released = 0;
        synchronized (urlGuard) {
            UrlSets sets = (UrlSets) urlGuard.sets;
            synchronized (sets) {
                for (Object url : new ArrayList<>(sets.active)) {
                    sets.active.remove(url);
                    if (sets.retained.contains(url)) {
                        sets.standby.add(url);
                    }
                    released++;
                }
            }
        }
        LOGGER.info("Connection failure, released urls: " + released);
        source.onNext(ResultCallback.INSTANCE);
    }

    /** Saves the url as the last connected one and persists the pool. */
    public void urlConnected(Pointer url) {
        scheduler.scheduleDirect(new UrlTask(this, url, 0));
        schedulePersist();
    }

    /** Drops a url that failed from every registry and the guard's sets. */
    public void urlFailed(Pointer url) {
        scheduler.scheduleDirect(new UrlTask(this, url, 1));
    }

    /** Persists the pool on scheduler; a persist already queued covers this one. */
    public void schedulePersist() {
        synchronized (connection) {
            UrlPool pool = connection.pool;
            synchronized (pool) {
                pool.scheduled = true;
                synchronized (pool.gate.lock) {
                    pool.gate.scheduled = true;
                }
            }
        }
        if (persistQueued.compareAndSet(false, true)) {
            scheduler.scheduleDirect(this::persist);
        }
    }

    /** Writes the pool's urls (loadUrls) in order under EndpointStorage's key, in UrlCodec's form. */
    void persist() {
        persistQueued.set(false);
        List urls;
        synchronized (connection) {
            urls = loadUrls();
            UrlPool pool = connection.pool;
            synchronized (pool) {
                pool.lastUpdate = 0L;
                pool.scheduled = false;
                synchronized (pool.gate.lock) {
                    pool.gate.scheduled = false;
                }
            }
        }
        JSONArray array = new JSONArray();
        for (Object url : urls) {
            try {
                array.put(new JSONObject(UrlCodec.encode((Pointer) url)));
            } catch (JSONException e) {
                LOGGER.warn("Url not persisted: " + url, e);
            }
        }
        ((PreferenceStore) actions.prefs).put(EndpointStorage.KEY, array.toString());
        LOGGER.info("Persisted urls: " + urls.size());
        // The urls in use are picked again from the pool as persisted.
        new PendingUpdate(connection, 1).run();
    }
}
