package session;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import location.LocationPermissionHost;
import location.LocationRequirement;

/**
 * Follows what a location-aware screen (app.orders2.LocationAwareScreen) still lacks to read the
 * driver's location: provider emits the set of missing LocationRequirements, read from the device
 * (the location permission) now and again on each refresh. The screen subscribes on start through
 * providers.LocationStateConsumer and keeps that subscription in disposables, which it clears on stop.
 * When access is missing the monitor asks the screen once to request it; once granted, the
 * screen's location dialog is closed and the next loss asks again.
 */
public final class LocationMonitor {
    public final LocationPermissionHost screen;
    /** The session hosting the screen when it was built (may be null before it is hosted). */
    public final Object host;
    /** Whether permission requests are opened from the system settings rather than the in-app prompt. */
    public final boolean fromSettings;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final StateSource provider;
    /** Set once the screen was asked to request access, until access is granted. */
    public boolean requested;

    public LocationMonitor(LocationPermissionHost screen, Object host, boolean fromSettings) {
        this.screen = screen;
        this.host = host;
        this.fromSettings = fromSettings;
        Context context = screen instanceof screen.Screen && ((screen.Screen) screen).appContext != null
                ? ((screen.Screen) screen).appContext.context : null;
        this.provider = new StateSource(context);
    }

    /** Reads the device's state again; without force, an unchanged state is not emitted again. */
    public void refresh(boolean force) {
        provider.refresh(force);
    }

    /** Acts on a new state of the missing requirements (providers.LocationStateConsumer kind 28). */
    public void onState(Set missing) {
        if (missing == null || missing.isEmpty()) {
            requested = false;
            if (screen.hasActiveDialog()) {
                screen.dismissActiveDialog();
            }
            return;
        }
        if (!requested && !screen.hasActiveDialog()) {
            requested = screen.requestPermissions(missing, fromSettings);
        }
    }

    /** The missing requirements, read from the device: the latest set, then each change. */
    public static final class StateSource {
        public final Context context;
        private final BehaviorSubject<Set<LocationRequirement>> states = BehaviorSubject.create();

        public StateSource(Context context) {
            this.context = context;
        }

        public Observable<Set<LocationRequirement>> observeState() {
            if (!states.hasValue()) {
                refresh(true);
            }
            return states;
        }

        public void refresh(boolean force) {
            Set<LocationRequirement> missing = readMissing();
            if (force || !Objects.equals(states.getValue(), missing)) {
                states.onNext(missing);
            }
        }

        /** Without a context nothing can be granted or switched on, so both count as missing. */
        private Set<LocationRequirement> readMissing() {
            boolean granted = context != null
                    && (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            EnumSet<LocationRequirement> missing = EnumSet.noneOf(LocationRequirement.class);
            if (!granted) {
                missing.add(LocationRequirement.LOCATION_PERMISSION);
            }
            android.location.LocationManager locations = context == null ? null : context.getSystemService(android.location.LocationManager.class);
            if (locations == null || !locations.isLocationEnabled()) {
                missing.add(LocationRequirement.LOCATION_SERVICES);
            }
            return Collections.unmodifiableSet(missing);
        }
    }
}
