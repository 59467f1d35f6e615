package host;

/** A screen part (fragment) whose start and end a presenter is told about. */
public interface FragmentHost {
}
