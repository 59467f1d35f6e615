// Stand-in for the Facebook SDK's GraphRequestAsyncTask (com.facebook, renamed network.BatchTask): the Graph API is not
// reachable from this build, so running the batch records it (sent) and answers each request's
// callback as accepted ({"success": true}).
package network;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.Request;
import sdk.RequestBatch;

public final class BatchTask extends AsyncTask<Void, Void, List<JSONObject>> {
    /** Every batch run so far, in order. */
    public static final List<RequestBatch> sent = new ArrayList<>();

    public final RequestBatch batch;

    public BatchTask(RequestBatch batch) {
        this.batch = batch;
    }

    @Override
    protected List<JSONObject> doInBackground(Void... params) {
        synchronized (sent) {
            sent.add(batch);
        }
        List<JSONObject> responses = new ArrayList<>();
        for (Request request : batch.requests) {
            JSONObject response = new JSONObject();
            try {
                response.put("success", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            responses.add(response);
        }
        return responses;
    }

    @Override
    protected void onPostExecute(List<JSONObject> responses) {
        for (int i = 0; i < responses.size(); i++) {
            Request request = batch.requests.get(i);
            if (request.callback != null) {
                request.callback.onCompleted(responses.get(i));
            }
        }
    }
}
