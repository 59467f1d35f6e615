package model;

/** The document a document screen shows. */
public final class DocumentInfo {
}
