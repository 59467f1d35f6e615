package details;

/**
 * A list row showing the details of one entry.
 */
public interface DetailsItem {
}
