package presenter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;

import jobs.SearchRequest;
import jobs.SearchType;

import services.JobService;

/**
 * A search screen request, chosen by kind. 5: the recipient picked from the results; it gives the
 * recipient, or nothing when the request names none.
 */
public final class SearchTask implements Supplier<Maybe> {
    public final JobService service;
    public final SearchRequest request;
    public final SearchType type;
    public final int kind;

    public SearchTask(JobService service, SearchRequest request, SearchType type, int kind) {
        this.service = service;
        this.request = request;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Maybe get() {
        return request == null || request.recipient == null ? Maybe.empty() : Maybe.just(request.recipient);
    }
}
