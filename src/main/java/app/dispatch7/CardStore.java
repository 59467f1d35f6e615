package app.dispatch7;

import cardmodel.CardEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** The saved cards, as entries filed by group. */
public final class CardStore {
    public final List<CardEntry> entries = new CopyOnWriteArrayList<>();

    public void add(CardEntry entry) {
        entries.add(entry);
    }

    /** The entries of the group, in the order they were added. */
    public Collection findByGroup(String groupId) {
        ArrayList<CardEntry> found = new ArrayList<>();
        for (CardEntry entry : entries) {
            if (Objects.equals(entry.getGroupId(), groupId)) {
                found.add(entry);
            }
        }
        return found;
    }
}
