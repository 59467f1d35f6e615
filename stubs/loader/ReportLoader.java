// Stand-in for the Facebook SDK's InstrumentData.Builder.load (com.facebook.internal.instrument, renamed loader.ReportLoader):
// reads a stored report file.
package loader;

import java.io.File;

import org.json.JSONObject;

import reports.ReportStorage;

public final class ReportLoader {
    private ReportLoader() {
    }

    /** The stored report in the file; its JSON is null when the file can't be read as JSON. */
    public static Report load(File file) {
        return new Report(file, ReportStorage.readReport(file.getName()));
    }

    /** One stored report. */
    public static final class Report {
        public final File file;
        public final JSONObject json;

        Report(File file, JSONObject json) {
            this.file = file;
            this.json = json;
        }

        /** A report is sent only with its call stack and time. */
        public boolean isValid() {
            return json != null && json.has("callstack") && json.has("timestamp");
        }

        /** Deletes the report file once the report has been sent. */
        public void clear() {
            file.delete();
        }

        /** The report's JSON text (null when it has none). */
        @Override
        public String toString() {
            return json == null ? null : json.toString();
        }
    }
}
