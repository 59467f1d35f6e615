/*
 * Adds location handling to BaseScreen. A LocationMonitor is subscribed to the location provider's
 * state from onStart and emptied in onStop. Provider and connectivity changes make it refresh. Two
 * dialogs are shown through dialogHost under fixed tags, and onDialogResult routes each result
 * back by its tag to the object that opened it. Permission requests pass permissionGate first and
 * are then launched through locationPresenter. The active-dialog checks look only at the screen on
 * top of the router.
 */
package app.orders2;

import core.AppContext;
import app.factory3.DeferredProvider;
import app.ui2.ButtonStyle;
import app.ui2.ContentCallback;
import app.ui2.TransitionConfig;
import features.LocationFeaturesDialog;
import util.TextJoiner;
import location.LocationPermissionHost;
import location.LocationRequirement;
import app.screen.factory.DriverActivityLauncher;
import app.screen.factory.ScreenContext;
import app.screen.factory.SetScreenSupplier;
import providers.LocationStateConsumer;
import appresources.AppResources;
import screen.DialogRequest;
import screen.Screen;
import session.LocationMonitor;
import events.SystemEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public abstract class LocationAwareScreen extends BaseScreen implements LocationPermissionHost {
    /**
     * Stays null until showLocationDialog runs; while null, a turn-on dialog result is dropped.
     */
    public LocationFeaturesDialog locationDialog;
    public final LocationMonitor locationHelper;
    public ScreenContext locationPresenter;
    /**
     * Set by showPermissionInfo and run when the info dialog closes, whatever button closed it.
     */
    public Runnable permissionInfoCallback;

    public LocationAwareScreen(AppContext appContext) {
        super(appContext);
        this.locationHelper = new LocationMonitor(this, host, false);
    }

    @Override
    public void onStop() {
        // Emptied before super.onStop so this screen stops receiving location states. The next
        // onStart then adds a single fresh subscription.
        this.locationHelper.disposables.clear();
        super.onStop();
    }

    @Override
    public void onStart() {
        // super.onStart runs first, so the base subscriptions and any pending dialog are handled
        // before location states start arriving.
        super.onStart();
        LocationMonitor monitor = this.locationHelper;
        Observable states = monitor.provider.observeState();
        LambdaObserver observer = new LambdaObserver(new LocationStateConsumer(monitor, 28), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        states.subscribe(observer);
        monitor.disposables.add(observer);
    }

    @Override
    public void onSystemEvent(SystemEvent event) {
        if (event == SystemEvent.LOCATION_PROVIDERS || event == SystemEvent.NETWORK_CONNECTION_CHANGED) {
            // Other SystemEvent values are ignored here.
            this.locationHelper.refresh(false);
        }
    }

    @Override
    public final void onDialogResult(String str, TransitionConfig transitionConfig, ContentCallback contentCallback) {
        super.onDialogResult(str, transitionConfig, contentCallback);
        // The tag strings must match those used in showLocationDialog and showPermissionInfo, or
        // results go unhandled.
        if (str.equals("turnOnLocationFeaturesDialog")) {
            LocationFeaturesDialog dialog = this.locationDialog;
            if (dialog != null) {
                dialog.onResult(transitionConfig, contentCallback);
                return;
            }
            return;
        }
        if (str.equals("locationPermissionInfoDialog")) {
            Runnable runnable = this.permissionInfoCallback;
            if (runnable != null) {
                // Runs even when transitionConfig is null, i.e. the dialog was closed without a
                // button.
                runnable.run();
            }
        }
    }

    /** Returns the top screen if it is a live {@link DriverProfilePresenter}, else null. */
    public final Screen getActiveDialog() {
        Screen screenV = topScreen();
        // A missing or destroyed top screen gives null before any class check.
        if (screenV == null || screenV.destroyed) {
            return null;
        }
        Screen screenV2 = topScreen();
        Class<?> cls = screenV2 != null ? screenV2.getClass() : null;
        if (cls != null) {
            // The class is compared with equals, so a subclass of DriverProfilePresenter on top
            // also gives null.
            if (cls.equals(DriverProfilePresenter.class)) {
                return screenV;
            }
            return null;
        }
        return null;
    }

    public final void showLocationDialog() {
        // The dialog is stored before being queued so that onDialogResult can forward its result;
        // it requires only the location permission.
        this.locationDialog = new LocationFeaturesDialog(host, Collections.singleton(LocationRequirement.LOCATION_PERMISSION), new DeferredProvider(this, 1), appResources.commonTexts());
        this.dialogHost.dialogQueue.show(new DialogRequest("turnOnLocationFeaturesDialog", 0, null, null, null, null, this.locationDialog));
    }

    @Override
    public final void showPermissionInfo(Runnable runnable) {
        this.permissionInfoCallback = runnable;
        AppResources resources = this.appResources;
        // The info dialog offers a single primary button.
        TransitionConfig transitionConfig = new TransitionConfig(resources.commonTexts().locationPermissionButton(), ButtonStyle.PRIMARY);
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(transitionConfig);
        // The message is the permission message and its details separated by a blank line.
        this.dialogHost.dialogQueue.show(new DialogRequest("locationPermissionInfoDialog", 1, resources.commonTexts().locationPermissionTitle(), TextJoiner.join(resources.commonTexts().locationPermissionMessage(), "\n\n", resources.commonTexts().locationPermissionDetails()), arrayList, null, null));
    }

    @Override
    public final void dismissActiveDialog() {
        Screen active_dialog = getActiveDialog();
        if (active_dialog != null) {
            active_dialog.close();
        }
    }

    @Override
    public final boolean requestPermissions(Set set, boolean z) {
        // When the gate refuses, nothing is launched and the caller gets false.
        if (!permissionGate.canRequest(this)) {
            return false;
        }
        // locationPresenter must be set before a request is allowed, or the launch call throws a
        // NullPointerException. The launch's disposable joins the screen's disposables.
        ScreenContext screenContext = this.locationPresenter;
        disposables.addAll(new Disposable[]{screenContext.launch(this, new SetScreenSupplier(screenContext, set, z), new DriverActivityLauncher(screenContext, 2)).start()});
        return true;
    }

    @Override
    public final boolean hasActiveDialog() {
        return getActiveDialog() != null;
    }

    /** The attached view when it drives the screen's transitions (a NavigationController), else null. */
    public final app.ui2.NavigationController navigation() {
        Object view = getView();
        return view instanceof app.ui2.NavigationController ? (app.ui2.NavigationController) view : null;
    }
}
