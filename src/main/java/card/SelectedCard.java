package card;

/** The saved card the driver chose to top up with: its id and the masked number shown. */
public final class SelectedCard {
    public final String id;
    public final String maskedNumber;

    public SelectedCard(String id, String maskedNumber) {
        this.id = id;
        this.maskedNumber = maskedNumber;
    }
}
