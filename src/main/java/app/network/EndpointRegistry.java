package app.network;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import server.Pointer;

/**
 * The backend endpoints known to the app (configured, received from the backend or restored from
 * storage), each once, in the order first added. The URL pool reads them from here.
 *
 * <p>The configured one is the setting {@value #SETTING} (a system property, e.g.
 * ws://127.0.0.1:8080/ for the local backend stand-in); it is the first endpoint when set.
 */
public final class EndpointRegistry {

    /** The setting naming the backend's address: scheme://host:port. */
    public static final String SETTING = "backend.url";

    private static final EndpointRegistry INSTANCE = new EndpointRegistry();

    static {
        INSTANCE.readSetting();
    }

    /** The setting's endpoint, read again: a changed setting replaces the endpoint it named before. */
    public void readSetting() {
        Pointer configured = fromSetting(System.getProperty(SETTING));
        synchronized (endpoints) {
            for (Pointer known : new ArrayList<>(endpoints)) {
                if (SETTING.equals(known.sourceInfo) && !known.equals(configured)) {
                    remove(known);
                }
            }
        }
        if (configured != null) {
            configured.sourceInfo = SETTING;
            addAll(Collections.singletonList(configured));
        }
    }

    private final LinkedHashSet<Pointer> endpoints = new LinkedHashSet<>();

    private final BehaviorSubject<List<Pointer>> updates = BehaviorSubject.createDefault(new ArrayList<>());

    public static EndpointRegistry getInstance() {
        return INSTANCE;
    }

    public void addAll(Pointer[] added) {
        addAll(Arrays.asList(added));
    }

    public void addAll(Collection<Pointer> added) {
        List<Pointer> snapshot;
        synchronized (endpoints) {
            boolean changed = false;
            for (Pointer pointer : added) {
                if (pointer != null) {
                    changed |= endpoints.add(pointer);
                }
            }
            if (!changed) {
                return;
            }
            snapshot = new ArrayList<>(endpoints);
        }
        updates.onNext(snapshot);
    }

    public void remove(Pointer pointer) {
        List<Pointer> snapshot;
        synchronized (endpoints) {
            if (!endpoints.remove(pointer)) {
                return;
            }
            snapshot = new ArrayList<>(endpoints);
        }
        updates.onNext(snapshot);
    }

    /** The endpoint a scheme://host[:port] address names; null for a missing or unusable address. */
    public static Pointer fromSetting(String address) {
        if (address == null || address.trim().isEmpty()) {
            return null;
        }
        try {
            URI uri = new URI(address.trim());
            return Pointer.create(uri.getScheme(), uri.getHost(), uri.getPort(), null, null, null, null, address.trim());
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** The endpoints now known. */
    public List<Pointer> getAll() {
        synchronized (endpoints) {
            return new ArrayList<>(endpoints);
        }
    }

    /** The known endpoints now and after each change. */
    public Observable<List<Pointer>> changes() {
        return updates;
    }
}
