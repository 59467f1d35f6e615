package app.cardresult;

/** The result of adding or changing a card: the card (a SelectedCard). */
public final class CardResult {
    public final Object card;

    public CardResult(Object card) {
        this.card = card;
    }

    @Override
    public String toString() {
        return "CardResult(" + card + ")";
    }
}
