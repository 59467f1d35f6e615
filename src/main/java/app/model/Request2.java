package app.model;

/**
 * A document field of the driver's profile: the kind of value it takes and, for TEXT fields, the
 * regex the whole value must match (null when any value is accepted).
 */
public final class Request2 {
    public final DocumentFieldType type;
    public final String regex;
    /** The id the profile keys the document by; null until the server's id is known. */
    public String id;
    /** The value the backend keeps (an image's data URL, or the text); null when none. */
    public String value;

    public Request2(DocumentFieldType type, String regex) {
        this.type = type;
        this.regex = regex;
    }

    /** A new document with the same fields, for a change that must not touch this one. */
    public final Request2 copy() {
        Request2 copy = new Request2(this.type, this.regex);
        copy.id = this.id;
        copy.value = this.value;
        return copy;
    }

    @Override
    public String toString() {
        return "Request2(type=" + this.type + ", regex=" + this.regex + ")";
    }
}
