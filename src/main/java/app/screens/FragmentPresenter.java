package app.screens;

import app.recycler.RecyclerPresenter;
import app.ui2.ProfileState;

import subjects.EventRelay;

/**
 * A presenter of a screen part (fragment) that refreshes its data on request. A refresh asked
 * for (refreshPending) runs when the part completes binding (app.ui.binding.CallbackDispatcher
 * kind 1): its request goes out on refreshRequests once a view is bound; while suspended pending
 * requests are dropped.
 */
public class FragmentPresenter extends RecyclerPresenter {
    public boolean refreshPending;
    public boolean suspended;
    public final EventRelay<RefreshRequest> refreshRequests = new EventRelay<>();

    public FragmentPresenter(int id) {
        super(id);
    }

    /** Asks for a refresh at the next completed binding. */
    public void requestRefresh() {
        refreshPending = true;
    }

    /** The request for the bound view. */
    public RefreshRequest buildRefreshRequest() {
        return new RefreshRequest(id, dataStream.value, System.currentTimeMillis());
    }

    /** A refresh of a presenter's data for its bound view, asked at requestedAt (ms since the epoch). */
    public static final class RefreshRequest {
        public final int presenterId;
        public final ProfileState view;
        public final long requestedAt;

        public RefreshRequest(int presenterId, ProfileState view, long requestedAt) {
            this.presenterId = presenterId;
            this.view = view;
            this.requestedAt = requestedAt;
        }
    }
}
