package services;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * What a failed job request does, chosen by kind: logs it with the request's name (27: opening the
 * top-up screen from the pre-orders screen; 0: the recipient search).
 */
public final class ServiceCallback implements Consumer<Throwable> {
    private static final app.logging.Logger LOG = app.logging.Logger.forClass(JobService.class);

    public final JobService service;
    public final int kind;

    public ServiceCallback(JobService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        LOG.error(kind == 0 ? "Error on recipient search." : "Error on opening the top-up screen.", error);
    }
}
