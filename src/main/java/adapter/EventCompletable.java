package adapter;

/**
 * The base of the row events of a list of mixed rows that a screen completes once it has handled
 * them.
 */
public abstract class EventCompletable {
}
