package repository;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/** Streams of a PaymentRepository by kind. 1: for each seed, the driver's payments as they change. */
public final class RepositoryFunction implements Function<Object, ObservableSource<Object>> {
    public final PaymentRepository repository;
    public final int kind;

    public RepositoryFunction(PaymentRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> apply(Object seed) {
        if (kind == 1) {
            return repository.api.payments();
        }
        throw new IllegalStateException("Unknown repository function kind " + kind);
    }
}
