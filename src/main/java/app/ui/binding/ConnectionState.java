package app.ui.binding;

import app.recycler.RecyclerPresenter;

import binding.PresenterHost;

/**
 * A screen's presenter that builds its view state on the view bound to it: as a PresenterHost it
 * hands the state's bindings the bound view (dataStream.value), so they always pick their widgets
 * from the view attached now. StateSupplier reads the bound view from it.
 */
public abstract class ConnectionState extends RecyclerPresenter implements PresenterHost {

    protected ConnectionState(int id) {
        super(id);
    }

    /** The bound view, or null while none is bound. */
    @Override
    public Object hostView() {
        return dataStream.value;
    }
}
