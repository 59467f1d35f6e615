/*
 * Runs one action for a single url of UrlManager. Kind 0 rewrites the stored last-connected url
 * and marks the pool, and then its gate, as scheduled. Other kinds remove the url from the crop
 * maps, the pool, the pix provider and the guard's sets, recording 0/1 flags along the way. Those
 * flags decide the follow-up: persist if a connection-side registry held the url, otherwise
 * refresh and then persist if the pool update is stale, or signal the source if the guard released
 * the url.
 */
package app.urls;

import sets.UrlSets;

import connection.ConnectionState;

import connection.UrlPool;

import gating.Gate;

import pix.PixProvider;

import crop.CropController;

import app.logging.Logger;

import util.UrlUtils;

import guard.UrlGuard;

import app.storage.PreferenceStore;

import server.Pointer;

import entries.UrlEntry;

import entries.UrlHandle;

import entries.UrlKey;

import results.ResultCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

// Kind 0 saves the url as the last connected one; any other kind drops the url from every registry.
public final class UrlTask implements Runnable {
	public final int kind;
	public final UrlManager owner;
	public final Pointer url;

	public UrlTask(UrlManager owner, Pointer url, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				persistUrl();
				return;
			default:
				UrlManager manager = owner;
				Pointer target = this.url;
				ConnectionState lock;
				ConnectionState state = lock = manager.connection;
				// The pool is updated here outside the removal block and again inside it, after
				// all connection-side removals.
				synchronized (lock) {
					state.pool.update();
				}
				ConnectionState connection = manager.connection;
				int stale;
				int changed;
				synchronized (connection) {
					CropController crop = connection.cropController;
					// Removing the url's key mapping first yields the key whose url list must also
					// shrink.
					UrlKey key = (UrlKey) ((HashMap) crop.keyByUrl).remove(target);
					stale = 0;
					int removedFromKey;
					if (key != null) {
						HashMap urlsByKey = (HashMap) crop.urlsByKey;
						List list = (List) urlsByKey.get(key);
						if (list != null) {
							list.remove(target);
							removedFromKey = 1;
						} else {
							removedFromKey = 0;
						}
						// A key whose url list ends up empty is dropped, so urlsByKey keeps no
						// empty lists.
						if (UrlUtils.isEmpty(list)) {
							urlsByKey.remove(key);
						}
					} else {
						removedFromKey = 0;
					}
					UrlPool pool = connection.pool;
					int removedFromPool;
					if ((Pointer) pool.trackedUrls.remove(target) != null) {
						pool.orderedUrls.remove(target);
						removedFromPool = 1;
					} else {
						removedFromPool = 0;
					}
					// The flags are 0 or 1 and are combined with OR. For example, if only the pool
					// held the url, 1 | 0 gives 1.
					int removed = removedFromPool | removedFromKey;
					PixProvider provider = connection.pixProvider;
					UrlEntry entry = (UrlHandle) ((ConcurrentHashMap) provider.handlesByUrl).remove(target);
					int hadSession;
					if (entry != null) {
						if (Objects.equals((Pointer) provider.currentUrl, target)) {
							provider.currentUrl = null;
						}
						((ConcurrentHashMap) provider.handles).remove(entry);
						if (entry.session != null) {
							hadSession = 1;
						} else {
							hadSession = 0;
						}
					} else {
						hadSession = 0;
					}
					// A pix entry counts toward changed only if it carried a session. An entry
					// without one is still removed but adds nothing.
					changed = removed | hadSession;
					connection.pool.update();
				}
				UrlGuard guardLock;
				UrlGuard guard = guardLock = (UrlGuard) manager.guard.delegate;
				int released;
				synchronized (guardLock) {
					UrlSets sets = (UrlSets) guard.sets;
					synchronized (sets) {
						// If the url is retained, it goes to standby, where the top-up in
						// UrlCallbacks can move it back to active. The url counts as released even
						// when it is not retained.
						if (!((LinkedHashSet) sets.available).remove(target) && !((LinkedHashSet) sets.active).remove(target)) {
							released = 0;
						} else {
							if (((HashSet) sets.retained).contains(target)) {
								((LinkedHashSet) sets.standby).add(target);
							}
							released = 1;
						}
					}
				}
				if (changed != 0) {
					manager.schedulePersist();
				} else {
					manager.refreshUrls();
					ConnectionState stateLock;
					ConnectionState current = stateLock = manager.connection;
					synchronized (stateLock) {
						UrlPool pool = current.pool;
						long lastUpdate = pool.lastUpdate;
						// Stale means a positive lastUpdate earlier than the clock's now. For
						// example, lastUpdate 100 with now 150 is stale, while a lastUpdate of 0
						// never is.
						if (lastUpdate > 0L && lastUpdate < pool.clock.now()) {
							stale = 1;
						}
					}
					if (stale != 0) {
						manager.schedulePersist();
					} else if (released != 0) {
						// A signal on source makes UrlCallbacks re-emit the url list downstream.
						UrlManager.LOGGER.info("Requested update of urls for connection.");
						ResultCallback signal = ResultCallback.INSTANCE;
						manager.source.onNext(signal);
					}
				}
				return;
		}
	}

	private final void persistUrl() {
		UrlManager manager = owner;
		Pointer target = this.url;
		ActionStore store = manager.actions;
		((PreferenceStore) store.prefs).remove("prefLastConnectedResolvedUrl");
		if (target.resolvedUrl != null) {
			Logger logger = (Logger) store.logger;
			try {
				String encoded = UrlCodec.encode(target);
				((PreferenceStore) store.prefs).put("prefLastConnectedResolvedUrl", encoded);
				logger.info("Saved url: " + target.describe());
			} catch (Throwable error) {
				logger.error(new RuntimeException("Error on saving url: ".concat(String.valueOf(target)), error));
			}
		}
		ConnectionState lock;
		ConnectionState state = lock = manager.connection;
		synchronized (lock) {
			UrlPool pool = state.pool;
			synchronized (pool) {
				// The gate is touched only when the pool is first marked scheduled. Locks nest as
				// connection, then pool, then gate.lock.
				if (!pool.scheduled) {
					pool.scheduled = true;
					Gate gate = pool.gate;
					synchronized (gate.lock) {
						if (!gate.scheduled) {
							gate.scheduled = true;
						}
					}
				}
			}
		}
	}
}
