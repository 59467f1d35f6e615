package adapter;

/**
 * The holder of a row of a list of mixed rows, which an item binder fills with an entry.
 */
public interface ItemListener {
}
