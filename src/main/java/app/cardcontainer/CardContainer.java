package app.cardcontainer;

/** What holds the driver's default card: the card (a SelectedCard). */
public final class CardContainer {
    public final Object card;

    public CardContainer(Object card) {
        this.card = card;
    }

    @Override
    public String toString() {
        return "CardContainer(" + card + ")";
    }
}
