package adapter;

/**
 * The receiver of what a row of a list of mixed rows reports (a tap, a dismissal).
 */
public interface ItemCallback {
}
