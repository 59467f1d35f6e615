package data;

/** What a recipient search looks for: a phone number, or a name. */
public enum SearchType {
    PHONE,
    NAME
}
