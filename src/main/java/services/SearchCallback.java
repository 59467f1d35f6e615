package services;

import io.reactivex.rxjava3.functions.Consumer;

/** What a failed search screen request does, chosen by kind: 0 logs it. */
public final class SearchCallback implements Consumer<Throwable> {
    private static final app.logging.Logger LOG = app.logging.Logger.forClass(SearchCallback.class);

    public final JobService service;
    public final int kind;

    public SearchCallback(JobService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        LOG.error("Error on selecting the recipient.", error);
    }
}
