package api;

/** The backend's answer to a money transfer: its status ("SUCCESS", "DECLINED", ...) and an optional message. */
public final class TransferResponse {
    public String status;
    public String message;

    public TransferResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
