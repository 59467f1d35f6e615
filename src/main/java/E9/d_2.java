package E9;

/** A request message sent to the backend; its text describes it in errors and logs. */
public interface d_2 {
}
