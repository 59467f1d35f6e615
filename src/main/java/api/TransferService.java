package api;

/** Sends money from the driver's wallet to another driver, through the backend's transfer API. */
public final class TransferService {
    public final TransferApi api;

    public TransferService(TransferApi api) {
        this.api = api;
    }
}
