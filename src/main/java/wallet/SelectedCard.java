package wallet;

import payments.SavedCard;

/** The saved card a top-up pays with, with its details (a CardDetails). */
public final class SelectedCard extends SavedCard {
    public final Object details;

    public SelectedCard(String token, Object details) {
        super(token);
        this.details = details;
    }

    /** The card as shown to the driver: its masked number (the details' display name, such as "•••• 4242"). */
    public String maskedNumber() {
        return details instanceof CardDetails ? ((CardDetails) details).displayName : token;
    }
}
