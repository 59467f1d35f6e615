// Stand-in for the Facebook SDK's InstrumentUtility (com.facebook.internal.instrument, renamed reports.ReportStorage):
// reports are JSON files in the app's cache directory "instrument", sent to the Graph API (here: to
// network.BatchTask, which records them).
package reports;

import com.lanviren.taxi.driver.DriverApp;

import instrument.ReportCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import network.BatchTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.RequestFactory;
import sdk.RequestBatch;
import sdk.Sdk;

public final class ReportStorage {
    private ReportStorage() {
    }

    /** The report directory (made when missing), or null before the app is created or when it can't be made. */
    public static File reportDirectory() {
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            return null;
        }
        File directory = new File(app.getCacheDir(), "instrument");
        if (directory.exists() || directory.mkdirs()) {
            return directory;
        }
        return null;
    }

    /** The JSON of the report file with this name, or null when it is missing or not JSON. */
    public static JSONObject readReport(String name) {
        File directory = reportDirectory();
        if (directory == null) {
            return null;
        }
        File file = new File(directory, name);
        try (FileInputStream in = new FileInputStream(file)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Writes a report of the throwable as PREFIX + time + ".json"; nothing when there is no directory. */
    public static void saveReport(String prefix, Throwable throwable) {
        File directory = reportDirectory();
        if (directory == null) {
            return;
        }
        long now = System.currentTimeMillis();
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        try {
            JSONObject json = new JSONObject();
            json.put("callstack", stack.toString());
            json.put("reason", String.valueOf(throwable));
            json.put("timestamp", now / 1000L);
            try (FileOutputStream out = new FileOutputStream(new File(directory, prefix + now + ".json"))) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | IOException e) {
            // a report that can't be written is dropped
        }
    }

    /** Posts {key: reports} to APP_ID/instruments; an empty array or no app id sends nothing. */
    public static void sendReports(String key, JSONArray reports, ReportCallback callback) {
        String appId = Sdk.appId();
        if (reports.length() == 0 || appId == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put(key, reports.toString());
        } catch (JSONException e) {
            return;
        }
        RequestBatch batch = new RequestBatch(Collections.singletonList(
                RequestFactory.createPost(null, String.format("%s/instruments", appId), body, callback)));
        new BatchTask(batch).executeOnExecutor(Sdk.executor());
    }
}
