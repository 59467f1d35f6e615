package app.cards;

/**
 * A card's expiry date as the server sends it: the month (1-12) and the four-digit year.
 */
public final class PhoneNumberState {
    public final int month;
    public final int year;

    public PhoneNumberState(int month, int year) {
        this.month = month;
        this.year = year;
    }
}
