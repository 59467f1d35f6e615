package recording;

import io.reactivex.rxjava3.functions.Action;
import storage.RecordingStore;

/** Work on a recording store; kind 2 writes what it holds to its file, kind 3 closes it. */
public final class StoreAction implements Action {
    public final RecordingStore store;
    public final int kind;

    public StoreAction(RecordingStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() throws Exception {
        switch (kind) {
            case 2:
                store.flush();
                return;
            case 3:
                store.close();
                return;
            default:
                throw new IllegalStateException("No store action of kind " + kind);
        }
    }
}
