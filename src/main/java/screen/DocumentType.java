package screen;

/** Which kind of document a document screen shows. */
public enum DocumentType {
    LEGAL
}
