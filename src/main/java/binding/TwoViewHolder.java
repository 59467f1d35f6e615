package binding;

/**
 * A list row holder with a primary and a secondary view.
 */
public interface TwoViewHolder {
}
