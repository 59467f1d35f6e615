package model;

/**
 * A named attribute of a form field (an option the driver switches on, a document's property): its
 * key and the value set for it.
 */
public final class Attribute {
    public final String key;
    public final String value;

    public Attribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
