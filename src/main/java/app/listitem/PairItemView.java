package app.listitem;

/**
 * A list row with a label and a value.
 */
public interface PairItemView {
}
