package adapter;

/**
 * The holder of a list row that an item binder fills with an entry.
 */
public interface BindableViewHolder {
}
