package app.cards;

/** A row of a card list: the card it shows (a SelectedCard). */
public final class CardEntry {
    public final Object card;

    public CardEntry(Object card) {
        this.card = card;
    }

    @Override
    public String toString() {
        return "CardEntry(" + card + ")";
    }
}
