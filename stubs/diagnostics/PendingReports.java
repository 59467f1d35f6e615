// Stand-in for the Facebook SDK's CrashHandler.sendExceptionReports (com.facebook.internal.instrument.crashreport, renamed
// diagnostics.PendingReports): sends the stored crash reports, newest first, at most 5.
package diagnostics;

import features.ReportFileFilter;

import instrument.ReportCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import loader.ReportLoader;

import org.json.JSONArray;

import reports.ReportStorage;

public final class PendingReports {
    private PendingReports() {
    }

    public static void send() {
        File directory = ReportStorage.reportDirectory();
        File[] files = directory == null ? null : directory.listFiles(new ReportFileFilter(0));
        if (files == null) {
            return;
        }
        List<ReportLoader.Report> reports = new ArrayList<>();
        for (File file : files) {
            ReportLoader.Report report = ReportLoader.load(file);
            if (report.isValid()) {
                reports.add(report);
            }
        }
        reports.sort((a, b) -> Long.compare(b.json.optLong("timestamp"), a.json.optLong("timestamp")));
        JSONArray array = new JSONArray();
        List<ReportLoader.Report> sent = new ArrayList<>();
        for (int i = 0; i < reports.size() && i < 5; i++) {
            array.put(reports.get(i).json);
            sent.add(reports.get(i));
        }
        ReportStorage.sendReports("crash_reports", array, new ReportCallback(sent, 2));
    }
}
