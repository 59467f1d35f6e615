package app.query;

import app.data.DraftStore;
import app.data.ViewStore;
import app.scheduling.Scheduler;

/** Shows query results: its views, the drafts, and the schedulers it works on (AppComponent.queryPresenter()). */
public final class QueryPresenter {
    public final ViewStore views;
    public final DraftStore drafts;
    public final Scheduler scheduler;

    public QueryPresenter(ViewStore views, DraftStore drafts, Scheduler scheduler) {
        this.views = views;
        this.drafts = drafts;
        this.scheduler = scheduler;
    }
}
