package model;

/** Who the passenger of an order is, as the order details show them: a name and an avatar (either may be null). */
public final class ContactInfo {
    public final String name;
    /** The avatar's address or initials. */
    public final String avatar;

    public ContactInfo(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }
}
