// Stand-in for the Facebook SDK's ANRHandler (com.facebook.internal.instrument.anrreport, renamed watchdog.WatchdogStarter):
// started once; prepare sends the stored ANR reports before the watchdog is scheduled.
package watchdog;

import features.ReportFileFilter;

import instrument.ReportCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.ReportLoader;

import org.json.JSONArray;

import reports.ReportStorage;

public final class WatchdogStarter {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private WatchdogStarter() {
    }

    public static void prepare() {
        File directory = ReportStorage.reportDirectory();
        File[] files = directory == null ? null : directory.listFiles(new ReportFileFilter(1));
        if (files == null) {
            return;
        }
        JSONArray array = new JSONArray();
        List<ReportLoader.Report> sent = new ArrayList<>();
        // Every valid report goes out in file order, unlike the SDK, which sorts the valid reports
        // and sends only a limited number.
        for (File file : files) {
            ReportLoader.Report report = ReportLoader.load(file);
            if (report.isValid()) {
                array.put(report.json);
                sent.add(report);
            }
        }
        ReportStorage.sendReports("anr_reports", array, new ReportCallback(sent, 2));
    }
}
