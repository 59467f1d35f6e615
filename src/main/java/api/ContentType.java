package api;

/** The kind of content a picker handed back. */
public enum ContentType {
    IMAGE
}
