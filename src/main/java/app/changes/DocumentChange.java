package app.changes;

import app.model.Request2;
import app.profile.ProfileDocumentWrapper;

/**
 * A local change of a profile document (its new value, or null to clear it), as the pending
 * updates keep it (app.ui2.TaskRunnable 3 stores it in a PendingUpdates). modified: the value
 * differs from the stored one; uploaded: the backend has taken it (ProfileUpdater.send).
 */
public class DocumentChange extends ProfileDocumentWrapper {
    public boolean modified;
    public boolean uploaded;

    public DocumentChange(Request2 document) {
        super(document);
    }

}
