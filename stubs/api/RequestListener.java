// Stand-in for the Facebook SDK's GraphRequest.Callback (com.facebook, renamed api.RequestListener), chosen
// by kind. Kind 2: the app-indexing request (app.util.AppUtils.buildAppIndexingRequest) logs that the index
// was sent.
package api;

import android.util.Log;

public final class RequestListener {
    public final int kind;

    public RequestListener(int kind) {
        this.kind = kind;
    }

    /** The Graph API answered the request. */
    public void onCompleted(Object response) {
        switch (kind) {
            case 2:
                Log.d("ViewIndexer", "App index sent to FB!");
                return;
            default:
                throw new IllegalStateException("No request listener of kind " + kind);
        }
    }
}
