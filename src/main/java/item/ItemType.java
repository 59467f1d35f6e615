package item;

/**
 * The type of an item as a code: the type's ordinal plus one (app.strings.SessionStateCode), 0 for
 * none. Fourteen types; app.util.AppUtils picks an item's title and subtitle by it.
 */
public final class ItemType {
    public final int code;

    public ItemType(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemType && ((ItemType) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
