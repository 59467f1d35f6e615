/*
 * Mutable view of one profile document that holds its current value and edit flags and checks text
 * input against the document's regex.
 */
package app.profile;

import app.model.DocumentFieldType;
import app.model.Request2;
import app.util.Utils;

import java.util.regex.Pattern;

public class ProfileDocumentWrapper {
    public Request2 document;
    public boolean processing;
    public boolean wrongValue;
    public String value;
    public boolean valid;
    // The profile store's marks: removed but kept in place, waiting to be sent, changed since loaded.
    public boolean removed;
    public boolean pending;
    public boolean updated;

    public ProfileDocumentWrapper(Request2 document) {
        this.document = document;
        // Copies the document's value at construction.
        this.value = document.value;
    }

    /**
     * The input is normalized first. Only TEXT documents with a non-null normalized value are
     * checked, a missing regex accepts anything, and other types always pass. The match must cover
     * the whole value, e.g. "\\d{5}" accepts 12345 but not 123456.
     */
    public final boolean matchesValue(String value) {
        value = Utils.normalize(value);
        if (document.type == DocumentFieldType.TEXT && value != null) {
            var regex = document.regex;
            return regex == null || Pattern.compile(regex).matcher(value).matches();
        }
        return true;
    }

    @Override
    public final String toString() {
        // Only the document and the processing and wrongValue flags appear in the text.
        return "ProfileDocumentWrapper{" +
                "document=" + document +
                ", processing=" + processing +
                ", wrongValue=" + wrongValue +
                '}';
    }
}
