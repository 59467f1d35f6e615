package app.cardstate;

/** The state of the card chosen for a payment: the card (a SelectedCard). */
public final class CardState {
    public final Object card;

    public CardState(Object card) {
        this.card = card;
    }

    @Override
    public String toString() {
        return "CardState(" + card + ")";
    }
}
