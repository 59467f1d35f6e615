package details;

/**
 * A list row with two texts on one line.
 */
public interface LineItem {
}
