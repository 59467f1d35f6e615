package domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The profiles a driver can pick from (the registration's profile selection): the profiles
 * (app.account.Profile) and whether choosing none is allowed too.
 */
public final class ProfileCollection {
    /** The profiles; null until they are known. */
    public List items;
    /** Whether the selection offers an empty choice besides the profiles. */
    public boolean hasEmptyOption;

    public ProfileCollection() {
    }

    public ProfileCollection(List items, boolean hasEmptyOption) {
        this.items = items != null ? new ArrayList(items) : null;
        this.hasEmptyOption = hasEmptyOption;
    }

    /** How many profiles there are; 0 while they are unknown. */
    public int size() {
        return items != null ? items.size() : 0;
    }
}
