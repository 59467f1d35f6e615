package recipients;

import model.Money;

/** A row of the recipient search list: the recipient's id, name, and the phone number or login searched by. */
public final class RecipientItem {
    public final Money id;
    public final String name;
    public final String detail;

    public RecipientItem(Money id, String name, String detail) {
        this.id = id;
        this.name = name;
        this.detail = detail;
    }
}
