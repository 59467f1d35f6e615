package cardmodel;

import base.BaseEntry;

/** A card in the card store, filed under its group (one card added under several payment providers). */
public final class CardEntry extends BaseEntry {
    private final String groupId;

    public CardEntry(String groupId, Card card) {
        super(card);
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
