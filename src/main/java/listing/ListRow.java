package listing;

/**
 * The widgets of one inflated row of a plain (not recycled) list; a ListAdapter fills it.
 */
public interface ListRow {
}
