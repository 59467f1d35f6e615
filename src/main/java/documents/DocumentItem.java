package documents;

/** A row of the driver's documents screen: the document it stands for and the text entered for it. */
public final class DocumentItem {
    public final String documentId;
    public final String title;
    public String text;

    public DocumentItem(String documentId, String title, String text) {
        this.documentId = documentId;
        this.title = title;
        this.text = text;
    }
}
