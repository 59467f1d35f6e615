package app.recycler;

import app.ui2.ProfileState;

/**
 * A presenter that drives one view at a time. bindState attaches a view and unbindState detaches
 * it again; while one is attached it is dataStream.value, otherwise that is null, so a presenter
 * tells from it whether it can show anything now.
 */
public class RecyclerPresenter {

    /** Which presenter this is; subclasses pass it on unchanged. */
    public final int id;
    public final BoundState dataStream = new BoundState();

    public RecyclerPresenter(int id) {
        this.id = id;
    }

    /** Attaches the view; a view attached before is replaced. */
    public void bindState(ProfileState state) {
        dataStream.value = state;
    }

    /**
     * Detaches the view. A view that is no longer the attached one (another was bound since) is
     * ignored, so a late unbind of an old view leaves the new one in place.
     */
    public void unbindState(ProfileState state) {
        if (dataStream.value == state) {
            dataStream.value = null;
        }
    }

    /** The attached view: value, or null while none is attached. */
    public static final class BoundState {
        public ProfileState value;
    }
}
