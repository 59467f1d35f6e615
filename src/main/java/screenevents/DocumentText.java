package screenevents;

/** The data of a SET_DOCUMENT_TEXT event: the document and the text entered for it. */
public final class DocumentText {
    public final String documentId;
    public final String text;

    public DocumentText(String documentId, String text) {
        this.documentId = documentId;
        this.text = text;
    }
}
