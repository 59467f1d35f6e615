package app.auth;

/**
 * Why a verification (of a new phone number or e-mail) failed: the server's reason code and its
 * message, either may be null.
 */
public final class AuthFailure {

    public final String code;
    public final String message;

    public AuthFailure(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
