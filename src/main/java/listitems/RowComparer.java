package listitems;

/**
 * Compares the rows of a picker list.
 */
public interface RowComparer {
}
