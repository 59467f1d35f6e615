package app.dispatch7;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Function;

/** Runs the wallet's read queries against the backend: a query and what to make of its answer. */
public final class QueryService {
    public final Function<Object, Single<Object>> backend;

    public QueryService(Function<Object, Single<Object>> backend) {
        this.backend = backend;
    }

    public Single<Object> query(Object request) {
        return backend.apply(request);
    }
}
