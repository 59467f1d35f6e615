package domain;

/** One error the payment API reports with a rejected payment. */
public final class ApiError {
    public final ErrorCode code;
    public final String message;

    public ApiError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
