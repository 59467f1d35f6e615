/*
 * Keeps addresses keyed by a coarse location grid cell. The constructor restores them from the
 * "savedAddresses" string in the key-value store and exposes the cache map, relay, codec and store
 * that SaveTask writes through. It decodes the stored entries and puts each recent one into the
 * cache map under its integer key. Any failure while loading drops the stored key and clears its
 * preference subject instead. toCacheKey turns a Location into the same integer key that saved
 * entries carry, so saves and restores use the same cells.
 */
package app.address;


import app.cache.ThrottleCache;

import subjects.EventRelay;
import subjects.Subject;

import app.geo.GridScale;

import app.json.JsonCodec;

import app.logging.Logger;

import app.memory.BoundedCache;

import app.model.Location;
import app.model.LocationResolver;

import app.prefs.PreferenceStore;

import storage.KeyValueStore;
import app.session.SessionContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;

import app.util.KeyedValue;

public final class AddressCache {
    public final Logger log;
    public final BoundedCache cache;
    public final GridScale scale;
    public final JsonCodec serializer;
    public final EventRelay subject;
    public final KeyValueStore storage;
    public final SessionContext session;
    /**
     * Set true at construction; SaveTask clears it when it records an address and sets it again
     * when it is given no address.
     */
    public boolean ready;
    public LocationResolver lastAddress;
    /**
     * Set by SaveTask from a location's timestamp when no address is supplied.
     */
    public long lastSavedAt;

    public AddressCache(KeyValueStore store, SessionContext sessionContext) {
        this.log = Logger.forClass(AddressCache.class);
        this.cache = new BoundedCache(50);
        this.scale = new GridScale();
        this.serializer = new JsonCodec(29);
        this.subject = new EventRelay();
        this.ready = true;

        this.storage = store;
        this.session = sessionContext;

        try {
            long now;
            // With no stored key the null default skips decoding and the cache starts empty.
            String str = store.getString("savedAddresses", null);
            if (str != null) {
                now = System.currentTimeMillis();
                // Each decoded entry must be a KeyedValue with an Integer key and a SavedAddress
                // value; a decode error or failed cast ends up in the catch block.
                Iterator it = ((ArrayList) this.serializer.decodeEntries(str)).iterator();
                while (it.hasNext()) {
                    KeyedValue keyValuePair = (KeyedValue) it.next();
                    SavedAddress savedAddress = (SavedAddress) keyValuePair.value;
                    // Only addresses saved within the last 30 days are restored.
                    if (now - savedAddress.savedAt <= 2592000000L) {
                        ((ThrottleCache) this.cache.map).put((Integer) keyValuePair.key, savedAddress);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while decoding, casting or inserting removes the stored value. If a
            // subject is registered for the key, it emits an empty Optional so its observers see
            // the value cleared.
            PreferenceStore preferences = store.preferences;
            preferences.editor.remove("savedAddresses");
            Subject concurrentHashMap = (Subject) preferences.subjects.get("savedAddresses");
            if (concurrentHashMap != null) {
                Optional of = Optional.ofNullable(null);
                concurrentHashMap.emit(of);
            }
            this.log.error("Error on load default addresses from storage.", e);
        }
    }

    // Packs the latitude cell and the cos-scaled longitude cell into 16 bits each.
    public final int toCacheKey(Location location) {
        double latitude = location.latitude;
        double longitude = location.longitude;
        GridScale grid = this.scale;
        double cellSize = grid.cellSize;
        // With a cell size of 0.01, latitude 10.0 gives cell 1000, and longitude 20.0 gives
        // round(cos 10° × 2000) = round(1969.6) = 1970, so the key is 1000 << 16 | 1970. Each
        // index is kept modulo 65536, so cell −2 becomes 65534, and a latitude index of 32768 or
        // more makes the key negative.
        int latIndex = (int) Math.round(latitude / cellSize) & 65535;
        int lonIndex = (int) Math.round(Math.cos(Math.toRadians(latitude)) * (longitude / cellSize)) & 65535;
        return latIndex << 16 | lonIndex;
    }
}
