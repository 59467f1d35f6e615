package app.cards;

import app.payments.CardStatus;

/**
 * A saved payment card as the card lists show it: its id, state, whether the driver hid it, and
 * the two lines it is shown with (e.g. the masked number and the expiry), either may be null.
 */
public final class SelectedCard {
    public final String id;
    public final CardStatus status;
    public final boolean hidden;
    public final String primaryValue;
    public final String secondaryValue;

    public SelectedCard(String id, CardStatus status, boolean hidden, String primaryValue, String secondaryValue) {
        this.id = id;
        this.status = status;
        this.hidden = hidden;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public String toString() {
        return "SelectedCard(" + id + ", " + status + (hidden ? ", hidden" : "") + ")";
    }
}
