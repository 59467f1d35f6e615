// Stand-in for the Facebook SDK's report file filters (com.facebook.internal.instrument, renamed features.ReportFileFilter):
// kind 0 crash reports, 1 ANR reports, 3 crash-shield and thread-check reports, 4 error reports.
package features;

import java.io.File;
import java.io.FileFilter;

public final class ReportFileFilter implements FileFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        switch (kind) {
            case 0:
                return name.matches("^crash_log_[0-9]+\\.json$");
            case 1:
                return name.matches("^anr_log_[0-9]+\\.json$");
            case 3:
                return name.matches("^(shield_log_|thread_check_log_)[0-9]+\\.json$");
            case 4:
                return name.matches("^error_log_[0-9]+\\.json$");
            default:
                throw new IllegalStateException("Unknown report filter kind " + kind);
        }
    }
}
