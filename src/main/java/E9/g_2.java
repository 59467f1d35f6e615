package E9;

/** A value that could not be turned into its stored (JSON) form. */
public class g_2 extends RuntimeException {
    public g_2(String message, Throwable cause) {
        super(message, cause);
    }
}
