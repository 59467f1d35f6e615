/*
 * A single RxJava Action whose run() does one of two jobs chosen by kind, with its four
 * constructor slots cast to different types for each job. Kind 0 records an address against an
 * AddressCache: it publishes the address under its grid key, stores it with a label and the
 * current time in the cache map, and rewrites the whole map to storage. A null address instead
 * marks the cache ready and stamps it with the location's timestamp. Any other kind reads two
 * AtomicBooleans and either sets a third or invokes a callback.
 */
package app.address;

import app.cache.ThrottleCache;

import app.events.Callback;

import io.reactivex.rxjava3.functions.Action;

import app.json.JsonCodec;

import app.memory.BoundedCache;

import app.model.Location;
import app.model.LocationResolver;

import storage.KeyValueStore;

import app.util.KeyedValue;

import java.io.Serializable;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SaveTask implements Action {
    public final Object flag;
    public final Serializable target;
    public final Serializable source;
    public final Object callback;
    // Selects the behaviour of run().
    public final int kind;

    public SaveTask(Object flag, Serializable target, Serializable source, Object callback, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AddressCache addressCache = (AddressCache) flag;
                LocationResolver locationResolver = (LocationResolver) target;
                Location location = (Location) source;
                if (locationResolver != null) {
                    addressCache.ready = false;
                    addressCache.lastAddress = locationResolver;
                    // The key is derived from the location, so a null location fails here before
                    // anything is emitted or stored.
                    int cacheKey = addressCache.toCacheKey(location);
                    // Observers of the relay receive the grid key paired with the resolver before
                    // the entry is stored.
                    addressCache.subject.emit(new KeyedValue(Integer.valueOf(cacheKey), locationResolver));
                    BoundedCache boundedCache = addressCache.cache;
                    Integer keyInt = Integer.valueOf(cacheKey);
                    long now = System.currentTimeMillis();
                    String label = (String) callback;
                    ((ThrottleCache) boundedCache.map).put(keyInt, new SavedAddress(locationResolver, label, now));
                    try {
                        KeyValueStore store = addressCache.storage;
                        JsonCodec codec = addressCache.serializer;
                        // The full entry set is encoded on each save, so storage receives every
                        // cached cell, including entries restored at construction.
                        Set entrySet = (Set) ((ThrottleCache) boundedCache.map).entrySet();
                        codec.getClass();
                        // A failed encode or write is only logged; the in-memory entry and the
                        // emitted event stay in place.
                        store.putString("savedAddresses", JsonCodec.encodeEntries(entrySet));
                    } catch (Exception e) {
                        addressCache.log.error("Error on save default addresses to storage.", e);
                    }
                } else {
                    addressCache.ready = true;
                    // The location must still be non-null here, since its timestamp is read.
                    addressCache.lastSavedAt = location.timestamp;
                }
                break;
            default:
                // The source flag is set only when flag is false and target is true; every other
                // combination runs the callback instead, e.g. flag true and target true invokes
                // it.
                if (!((AtomicBoolean) flag).get() && ((AtomicBoolean) target).get()) {
                    ((AtomicBoolean) source).set(true);
                } else {
                    ((Callback) callback).invoke();
                }
                break;
        }
    }
}
