package app.results;

import app.flow.ValueStream;
import app.logging.Logger;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Reads a value from source on the scheduler the stream gives, maps it and hands it on (ObjectFactory
 * 7: the trip features of a connection task). A failure is logged and handed on as the error.
 */
public final class ResultProvider {

    public final Supplier source;
    public final ValueStream schedulerStream;
    public final Function mapper;
    public final Logger log;

    public ResultProvider(Supplier source, ValueStream schedulerStream, Function mapper, Logger log) {
        this.source = source;
        this.schedulerStream = schedulerStream;
        this.mapper = mapper;
        this.log = log;
    }

    /** Each subscription reads the source anew. */
    public Single result() {
        Single<Object> schedulers = schedulerStream.single;
        return schedulers.flatMap(scheduler -> Single.fromCallable(() -> mapper.apply(source.get()))
                        .subscribeOn((Scheduler) scheduler))
                .doOnError(error -> log.warn("ResultProvider: reading the source failed", error));
    }
}
