/*
 * An ArgumentScreen that keeps a document type and its DocumentInfo, both fixed at construction;
 * its argument replay and its view come from ArgumentScreen.
 */
package screen;

import core.AppContext;

import model.DocumentInfo;

/** Shows a document of the given type. */
public class DocumentScreen extends ArgumentScreen {
    public final DocumentType type;
    public final DocumentInfo document;

    public DocumentScreen(AppContext appContext, DocumentType type, DocumentInfo document) {
        super(appContext);
        this.type = type;
        this.document = document;
    }
}
