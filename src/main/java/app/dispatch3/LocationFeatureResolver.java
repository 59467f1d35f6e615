/*
 * Works out which location prerequisites are missing and passes that set to the handler. resolve()
 * first asks for the permission when the call is interactive and the permission is missing. It
 * then reports the set only if it differs from the last accepted one, or on every call when
 * reportUnchanged is set. The remembered set changes only when the handler returns true, so a
 * refused report is offered again on the next resolve().
 */
package app.dispatch3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import app.location.FeatureResolver;
import app.location.LocationFeature;
import app.location.LocationFeatureHandler;
import app.location.PermissionRequest;

import com.lanviren.taxi.driver.DriverApp;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import screen.ScreenServices;

/**
 * Finds what location tracking still lacks (the permission, the device's location service) and
 * tells the handler (the location screen's presenter) when that changed, or on every look when
 * reportUnchanged. Asked interactively, a missing permission goes to the handler as a request.
 */
public final class LocationFeatureResolver extends FeatureResolver {
    public final LocationFeatureHandler handler;
    public final ScreenServices services;
    public final boolean reportUnchanged;
    /**
     * Stays null until the handler first accepts a report, so the first resolve() always reports.
     */
    private Set<LocationFeature> last;

    public LocationFeatureResolver(LocationFeatureHandler handler, ScreenServices services, boolean reportUnchanged) {
        this.handler = handler;
        this.services = services;
        this.reportUnchanged = reportUnchanged;
    }

    @Override
    public void resolve(boolean interactive) {
        Set<LocationFeature> missing = missingFeatures();
        // The permission request is sent before the report, and it is sent even when the set is
        // unchanged.
        if (interactive && missing.contains(LocationFeature.LOCATION_PERMISSION)) {
            handler.requestLocationPermission(new PermissionRequest(services));
        }
        if (reportUnchanged || !missing.equals(last)) {
            // If the handler returns false, last keeps its old value and the same set is offered
            // again next time.
            if (handler.onFeaturesChanged(Collections.unmodifiableSet(missing), secondaryEnabled)) {
                last = missing;
            }
        }
    }

    /** The features missing now; none can be read without the app's context. */
    public Set<LocationFeature> missingFeatures() {
        Set<LocationFeature> missing = EnumSet.noneOf(LocationFeature.class);
        Context context = DriverApp.getInstance();
        // With no app context nothing counts as missing, so an empty result can mean unknown as
        // well as fully available.
        if (context == null) {
            return missing;
        }
        // Below API 23 permissions are granted at install time, so the check is skipped there.
        // From 23 on, either fine or coarse location is enough.
        if (Build.VERSION.SDK_INT >= 23
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missing.add(LocationFeature.LOCATION_PERMISSION);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // From API 28 the system-wide location switch is read. Before that, an enabled GPS or
        // network provider counts as on. A null LocationManager counts as off.
        boolean enabled = manager != null && (Build.VERSION.SDK_INT >= 28 ? manager.isLocationEnabled()
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!enabled) {
            missing.add(LocationFeature.LOCATION_SERVICE);
        }
        return missing;
    }
}
