package app.search;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Keeps the search text typed last (ActionConsumer kind 6 sets it); queries emits each new text. */
public class SearchPresenter {
    public final BehaviorSubject<String> queries = BehaviorSubject.createDefault("");
    private String query = "";

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
        queries.onNext(query == null ? "" : query);
    }
}
