package carditems;

import dto.CardType;

/**
 * A row of the card list: group, scheme, masked number ("* 1234"), expiry ("MM/YY" or null), and
 * flags: a selection exists but not of this group, the selected card is pending, nothing is
 * selected, the card expired, an active card of the group is selected.
 */
public final class CardItem {
    public final String groupId;
    public final CardType type;
    public final String maskedNumber;
    public final String expiry;
    public final boolean selectionMissing;
    public final boolean pending;
    public final boolean noSelection;
    public final boolean expired;
    public final boolean activeSelected;

    public CardItem(String groupId, CardType type, String maskedNumber, String expiry, boolean selectionMissing,
                    boolean pending, boolean noSelection, boolean expired, boolean activeSelected) {
        this.groupId = groupId;
        this.type = type;
        this.maskedNumber = maskedNumber;
        this.expiry = expiry;
        this.selectionMissing = selectionMissing;
        this.pending = pending;
        this.noSelection = noSelection;
        this.expired = expired;
        this.activeSelected = activeSelected;
    }
}
