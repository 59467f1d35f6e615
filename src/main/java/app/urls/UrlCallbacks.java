/*
 * Each instance is one callback of UrlManager, picked by kind and used either as a Consumer or as
 * a Function. The accept kinds forward to manager methods, log the list, or replace the guard's
 * url sets. The apply kinds top up the guard's active set and return a copy of it, load urls, or
 * turn a list into an observable of the manager's source. Wherever both the guard and its UrlSets
 * are locked, the guard is locked first.
 */
package app.urls;

import sets.UrlSets;

import counts.UrlCount;

import io.reactivex.rxjava3.functions.Function;

import logging.LogLevel;

import app.logging.Logger;

import util.UrlUtils;

import guard.UrlGuard;

import server.Pointer;

import results.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;



// Stream callbacks of UrlManager; kind selects which one this instance is.
public final class UrlCallbacks implements Consumer, Function {
	public final int kind;
	public final UrlManager owner;

	public UrlCallbacks(UrlManager owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void accept(Object o) {
		switch (kind) {
			// The list's contents are ignored here; any emission triggers a refresh.
			case 0: {
				List list = (List) o;
				owner.refreshUrls();
				return;
			}
			case 2: {
				ResultCallback signal = (ResultCallback) o;
				owner.onFailure();
				return;
			}
			case 4: {
				List list = (List) o;
				owner.getClass();
				UrlManager.logUrls("Urls for connection set to", list);
				return;
			}
			case 5: {
				List list = (List) o;
				owner.getClass();
				UrlManager.logUrls("Aggregated available urls", list);
				return;
			}
			// Copying into a LinkedHashSet drops duplicates and keeps first-seen order. For
			// example, [a, b, a] becomes {a, b} before it replaces the sets under the guard lock.
			default: {
				UrlManager manager = owner;
				List list = (List) o;
				UrlGuard guard = (UrlGuard) manager.guard.delegate;
				LinkedHashSet set = new LinkedHashSet<>(list);
				synchronized (guard) {
					((UrlSets) guard.sets).replace(set);
				}
				return;
			}
		}
	}

	@Override
	public Object apply(Object o) {
		switch (kind) {
			case 1: {
				UrlManager manager = owner;
				List list = (List) o;
				UrlGuard guard = (UrlGuard) manager.guard.delegate;
				synchronized (guard) {
					((UrlSets) guard.sets).trim();
					UrlCount count = guard.currentCount();
					// For example, a capacity of 5 with 3 counted gives 2 urls to select. A count
					// at or above capacity gives zero or less, so selection is skipped.
					int missing = guard.capacity - count.count;
					// Fill the free slots with available or standby urls.
					if (missing > 0) {
						boolean debug = ((Logger) guard.logger).isEnabled(LogLevel.DEBUG);
						UrlSets availableLock;
						UrlSets availableSets = availableLock = (UrlSets) guard.sets;
						LinkedHashSet available;
						synchronized (availableLock) {
							available = (LinkedHashSet) availableSets.available;
						}
						UrlSets activeLock;
						UrlSets activeSets = activeLock = (UrlSets) guard.sets;
						LinkedHashSet active;
						synchronized (activeLock) {
							active = (LinkedHashSet) activeSets.active;
						}
						synchronized ((UrlSets) guard.sets) {}
						List picked = guard.selectUrls(missing, available, active);
						for (Pointer url : (List<Pointer>) picked) {
							UrlSets sets = (UrlSets) guard.sets;
							synchronized (sets) {
								// A url is moved to active only if it is still in available or
								// standby when this lock is taken. A picked url that is in neither
								// set is not added.
								if (((LinkedHashSet) sets.available).remove(url) || ((LinkedHashSet) sets.standby).remove(url)) {
									((LinkedHashSet) sets.active).add(url);
								}
							}
							if (debug) {
								((Logger) guard.logger).debug("Added url for using: " + url.describe());
							}
						}
						UrlUtils.release(picked);
					}
				}
				// The active set is snapshotted under both locks, and a fresh ArrayList is
				// returned, so the caller never holds the live set.
				UrlGuard resultLock;
				UrlGuard resultGuard = resultLock = (UrlGuard) manager.guard.delegate;
				ArrayList result;
				synchronized (resultLock) {
					UrlSets setsLock;
					UrlSets currentSets = setsLock = (UrlSets) resultGuard.sets;
					LinkedHashSet inUse;
					synchronized (setsLock) {
						inUse = (LinkedHashSet) currentSets.active;
					}
					result = new ArrayList<>(inUse);
				}
				return new ArrayList<>(result);
			}
			case 3: {
				ResultCallback signal = (ResultCallback) o;
				return owner.loadUrls();
			}
			// Every signal emitted by source is mapped to this same list by TopUpMethods kind 0
			// and delivered on the manager's scheduler. As a result, the list is re-emitted each
			// time the source fires.
			default: {
				List list = (List) o;
				UrlManager manager = owner;
				manager.getClass();
				TopUpMethods mapper = new TopUpMethods(0, list);
				BehaviorSubject source = manager.source;
				source.getClass();
				return RxJavaPlugins.onAssembly(new ObservableMap(source, mapper)).observeOn(manager.scheduler);
			}
		}
	}
}
