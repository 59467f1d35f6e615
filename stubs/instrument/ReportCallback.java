// Stand-in for the Facebook SDK's GraphRequest.Callback of the instrument reports (com.facebook.internal.instrument, renamed
// instrument.ReportCallback): once the Graph API accepted the reports ({"success": true}), their files
// are deleted. Kind 0: one loaded report; kind 1: a list of error reports; kind 2: a list of loaded reports.
package instrument;

import errors.ErrorReport;

import java.util.List;

import loader.ReportLoader;

import org.json.JSONObject;

public final class ReportCallback {
    public final Object target;
    public final int kind;

    public ReportCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onCompleted(JSONObject response) {
        if (response == null || !response.optBoolean("success")) {
            return;
        }
        switch (kind) {
            case 0:
                ((ReportLoader.Report) target).clear();
                return;
            case 1:
                for (Object report : (List<?>) target) {
                    ((ErrorReport) report).clear();
                }
                return;
            case 2:
                for (Object report : (List<?>) target) {
                    ((ReportLoader.Report) report).clear();
                }
                return;
            default:
                throw new IllegalStateException("Unknown report callback kind " + kind);
        }
    }
}
