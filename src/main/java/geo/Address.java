package geo;

/** A postal address as the offer gives it; title is the line shown for it. */
public final class Address {
    public final String title;

    public Address(String title) {
        this.title = title;
    }
}
