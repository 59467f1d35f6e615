package handlers;

import io.reactivex.rxjava3.functions.Consumer;

import services.JobService;

/**
 * What a failed job request does, chosen by kind: logs it (22: opening a pre-order, 19: opening
 * an offer).
 */
public final class ServiceHandler implements Consumer<Throwable> {
    private static final app.logging.Logger LOG = app.logging.Logger.forClass(JobService.class);

    public final JobService service;
    public final int kind;

    public ServiceHandler(JobService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        LOG.error(kind == 22 ? "Error on opening the pre-order." : "Error on opening the offer.", error);
    }
}
