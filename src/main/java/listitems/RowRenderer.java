package listitems;

/**
 * Shows the rows of a picker list.
 */
public interface RowRenderer {
}
