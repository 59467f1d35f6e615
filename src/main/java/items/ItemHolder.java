package items;

/**
 * An entry of a recycled list; the list's callback maps it to the kind of row that shows it.
 */
public interface ItemHolder {
}
