package app.diff;

/**
 * One entry of a list that is updated by comparing the old entries with the new ones: the kind of
 * row that shows it, whether another entry stands for the same thing, and whether it would show
 * the same.
 */
public interface KeyedValue {
    Object getType();

    boolean isSameItem(KeyedValue other);

    boolean isSameContent(KeyedValue other);
}
