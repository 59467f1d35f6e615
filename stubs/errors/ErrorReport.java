// Stand-in for the Facebook SDK's ErrorReportData (com.facebook.internal.instrument.errorreport, renamed errors.ErrorReport):
// one stored error report: its file name, time (seconds) and message.
package errors;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import reports.ReportStorage;

public final class ErrorReport {
    public String fileName;
    public Long timestamp;
    public String errorMessage;

    /** Deletes the report file once the report has been sent. */
    public void clear() {
        File directory = ReportStorage.reportDirectory();
        if (directory != null && fileName != null) {
            new File(directory, fileName).delete();
        }
    }

    /** The report as JSON text: timestamp and error_message, each when set. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            if (timestamp != null) {
                json.put("timestamp", timestamp);
            }
            if (errorMessage != null) {
                json.put("error_message", errorMessage);
            }
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
