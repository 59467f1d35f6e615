package wallet;

import payments.SavedCard;

/** The saved card a top-up pays with, with its details (a CardDetails). */
public final class SelectedCard extends SavedCard {
    public final Object details;

    public SelectedCard(String token, Object details) {
        super(token);
        this.details = details;
    }
}
