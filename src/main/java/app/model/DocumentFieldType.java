package app.model;

/** Kind of value a profile document field holds; TEXT fields may carry a format regex. */
public enum DocumentFieldType {
    TEXT
}
