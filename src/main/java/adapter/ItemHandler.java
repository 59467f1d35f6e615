package adapter;

/**
 * Handles what a row of a list of mixed rows reports, for the receiver of the row's reports.
 */
public interface ItemHandler {
    void handle(Object item, ItemCallback callback);
}
