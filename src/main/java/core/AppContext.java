package core;

import android.content.Context;

import com.lanviren.taxi.driver.DriverApp;

import analytics.AnalyticsProvider;

import app.logging.Logger;
import app.tracking.BreadcrumbLog;
import app.tracking.DataCollector;
import app.tracking.EventTracker;
import app.wiring.Binding;
import app.wiring.Bindings;

/**
 * What every screen is built with (the presenters take it in their constructors and hand it to their
 * base) and, through get(), the application's Context for code that has no screen at hand, e.g. the
 * app-indexing request of AppUtils, which reads the package name and version from it.
 *
 * Files name it core., app., context., app.context., host., app.platform. and api.AppContext: all are
 * this one type.
 */
public final class AppContext {

    /** The application's Context; screens read their resources and system services from it. */
    public final Context context;

    /** The app's event tracker, over its analytics (read by app.di2.AppComponent.trackingPixProvider()). */
    public final Binding eventTrackerBinding = Bindings.cached(() -> new EventTracker(AnalyticsProvider.get()));
    /** The app's usage-data collector. */
    public final Binding dataCollectorBinding = Bindings.cached(DataCollector::new);
    /** Bound to nothing: get() gives null. */
    public final Binding optionalBinding = () -> null;
    /** The breadcrumbs crash reports carry. */
    public final Binding breadcrumbBinding = Bindings.cached(() -> new BreadcrumbLog(Logger.forClass(BreadcrumbLog.class)));

    /** The driver's stored profile (model.ProfileData) once the session has it; the edit screens read it. */
    public volatile Object data;
    /** The app's configuration from the backend (model.AppConfig); null until it arrives. */
    public volatile Object config;
    /** Holds the dependency graph once built (holder.component). */
    public final ComponentHolder holder = new ComponentHolder();

    public AppContext(Context context) {
        // An Activity or a view's Context would be kept alive by every screen built with this one.
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /**
     * The running application. Throws while the Application has not been created yet, which
     * happens only when code runs outside the app's process start.
     */
    public static Context get() {
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            throw new IllegalStateException("The application is not created yet");
        }
        return app;
    }

    /** The texts the screens share, in the app's language. */
    public strings.Strings strings() {
        return new strings.Strings(context);
    }

    /** The texts the trip screens share, in the app's language. */
    public strings.CommonStrings commonStrings() {
        return new strings.CommonStrings(context);
    }

    /** Formats sums of money with their currency. */
    public app.numberformat.AmountFormatter amountFormatter() {
        return new app.numberformat.AmountFormatter();
    }

    /** The date and time formats of the orders list, in the app's locale. */
    public app.numberformat.Formatters formatters() {
        return new app.numberformat.Formatters(context.getResources().getConfiguration().getLocales().get(0));
    }

    /** Counts written as numbers of the app's locale. */
    public counts.CountLabels labels() {
        return new counts.CountLabels(context);
    }

    /** The words that go with counts, in the plural form each count takes. */
    public counts.CountWords ordinals() {
        return new counts.CountWords(context);
    }
}
