package money;

/** A note that goes with an amount (why it was charged or credited). */
public final class AmountNote {

    public final String text;

    public AmountNote(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
