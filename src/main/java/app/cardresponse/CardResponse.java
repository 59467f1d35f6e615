package app.cardresponse;

/** The backend's answer about one card: the card (a SelectedCard). */
public final class CardResponse {
    public final Object card;

    public CardResponse(Object card) {
        this.card = card;
    }

    @Override
    public String toString() {
        return "CardResponse(" + card + ")";
    }
}
