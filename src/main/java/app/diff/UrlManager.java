package app.diff;

/**
 * The base of an entry in a list that is updated by comparing the old entries with the new ones:
 * each entry says whether another one stands for the same thing, and whether it would show the
 * same.
 */
public abstract class UrlManager {

    public abstract boolean isSameItem(UrlManager other);

    public abstract boolean isSameContent(UrlManager other);
}
