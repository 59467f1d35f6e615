package listing;

/**
 * The view of a section header row; a HeaderBinder fills it.
 */
public interface HeaderViewBase {
}
