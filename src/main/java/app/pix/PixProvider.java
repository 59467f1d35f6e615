package app.pix;

import app.data.CatalogStore;
import app.data.DraftStore;
import app.data.FilterStore;
import app.data.JobStore;
import app.tracking.BreadcrumbLog;
import app.tracking.EventTracker;

import java.util.Set;

/**
 * The pix sources a screen reads: either the tracking ones (the set of pixels, the event tracker
 * and the breadcrumbs; AppComponent.trackingPixProvider()) or the stores ones (catalog, filters,
 * jobs, drafts; AppComponent.storePixProvider()). The fields of the other kind stay null.
 */
public final class PixProvider {
    public final Set pixels;
    public final EventTracker eventTracker;
    public final BreadcrumbLog breadcrumbs;
    public final CatalogStore catalog;
    public final FilterStore filters;
    public final JobStore jobs;
    public final DraftStore drafts;

    public PixProvider(Set pixels, EventTracker eventTracker, BreadcrumbLog breadcrumbs) {
        this.pixels = pixels;
        this.eventTracker = eventTracker;
        this.breadcrumbs = breadcrumbs;
        this.catalog = null;
        this.filters = null;
        this.jobs = null;
        this.drafts = null;
    }

    public PixProvider(CatalogStore catalog, FilterStore filters, JobStore jobs, DraftStore drafts) {
        this.pixels = null;
        this.eventTracker = null;
        this.breadcrumbs = null;
        this.catalog = catalog;
        this.filters = filters;
        this.jobs = jobs;
        this.drafts = drafts;
    }
}
