package domain;

/** A request for the driver's contacts (the contact-manager settings screen asks for them); page from offset. */
public final class ContactQuery {
    public int offset;
    public int limit = 100;
}
