package cardmodel;

import dto.CardStatus;
import dto.CardType;

/** A saved payment card: id, whether it's active, status, scheme, last four digits and expiry (MM, YY). */
public final class Card {
    public final String id;
    public final boolean active;
    public final CardStatus status;
    public final CardType type;
    public final String lastDigits;
    public final String expiryMonth;
    public final String expiryYear;

    public Card(String id, boolean active, CardStatus status, CardType type, String lastDigits, String expiryMonth, String expiryYear) {
        this.id = id;
        this.active = active;
        this.status = status;
        this.type = type;
        this.lastDigits = lastDigits;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }
}
