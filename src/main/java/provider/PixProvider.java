package provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.data.CatalogStore;
import app.data.DraftStore;
import app.data.FilterStore;
import app.data.JobStore;
import app.tracking.BreadcrumbLog;
import app.tracking.EventTracker;

import java.util.Collection;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;

/**
 * The driver's Pix details (the Brazilian instant-payment key) and every later change of them; the
 * one PixProvider of the app (app.pix.PixProvider and providers.PixProvider name the same thing).
 * AppComponent also builds it over its pix sources: either the tracking ones (the set of pixels,
 * the event tracker and the breadcrumbs; AppComponent.trackingPixProvider()) or the stores ones
 * (catalog, filters, jobs, drafts; AppComponent.storePixProvider()). The fields of the other kind
 * stay null.
 */
public final class PixProvider {
    public final Set pixels;
    public final EventTracker eventTracker;
    public final BreadcrumbLog breadcrumbs;
    public final CatalogStore catalog;
    public final FilterStore filters;
    public final JobStore jobs;
    public final DraftStore drafts;

    /** The state of the driver's Pix account as the menu reads it: empty until details are known. */
    public final pix.PixState model = new pix.PixState();

    private final BehaviorSubject<Collection<Object>> entries = BehaviorSubject.createDefault(Collections.emptyList());

    public PixProvider() {
        this(null, null, null, null, null, null, null);
    }

    public PixProvider(Set pixels, EventTracker eventTracker, BreadcrumbLog breadcrumbs) {
        this(pixels, eventTracker, breadcrumbs, null, null, null, null);
    }

    public PixProvider(CatalogStore catalog, FilterStore filters, JobStore jobs, DraftStore drafts) {
        this(null, null, null, catalog, filters, jobs, drafts);
    }

    private PixProvider(Set pixels, EventTracker eventTracker, BreadcrumbLog breadcrumbs, CatalogStore catalog, FilterStore filters,
            JobStore jobs, DraftStore drafts) {
        this.pixels = pixels;
        this.eventTracker = eventTracker;
        this.breadcrumbs = breadcrumbs;
        this.catalog = catalog;
        this.filters = filters;
        this.jobs = jobs;
        this.drafts = drafts;
    }

    /** The driver's Pix entries (keys), the latest list first (empty until known), then each change. */
    public Observable<Collection<Object>> observe() {
        return entries;
    }

    /** Replaces the driver's Pix entries. */
    public void updateEntries(Collection<Object> newEntries) {
        entries.onNext(newEntries == null ? Collections.emptyList() : newEntries);
    }

    private final BehaviorSubject<Object> details = BehaviorSubject.create();

    /** The latest details, then each change: the driver's levels (data.LevelsData) the levels page lists (ModePresenter mode 0). */
    public Observable<Object> observeDetails() {
        return details;
    }

    /** The driver's levels, which also tell the side menu whether there are levels (its state: a model.ItemsHolder of them). */
    public void updateDetails(Object newDetails) {
        update(new model.ItemsHolder(((data.LevelsData) newDetails).levels));
        details.onNext(newDetails);
    }

    private final BehaviorSubject<Object> limits = BehaviorSubject.create();

    /** The latest Pix top-up limits, then each change. */
    public Observable<Object> observeLimits() {
        return limits;
    }

    public void updateLimits(Object newLimits) {
        limits.onNext(newLimits);
    }

    public void update(Object newDetails) {
        model.state.onNext(Optional.ofNullable(newDetails));
    }
}
