package app.ui.binding;

import app.recycler.RecyclerPresenter;
import app.screen.factory.ScreenContext;

import binding.PresenterBase;
import binding.PresenterHost;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

import strings.Strings;

/**
 * A screen's presenter that builds its view state on the view bound to it: as a PresenterHost it
 * hands the state's bindings the bound view (dataStream.value), so they always pick their widgets
 * from the view attached now. StateSupplier reads the bound view from it.
 */
public abstract class ConnectionState extends RecyclerPresenter implements PresenterHost, BoundView {

    protected ConnectionState(int id) {
        super(id);
    }

    /**
     * The presenter-dialect view (app.screen2.HomeController): built from the screen context, it
     * builds its view state here (createState, before the subclass's constructor body runs), turns
     * the user's actions into events (buildGraph, what bind hands the screen) and applies the
     * screen's commands (handleAction, through reduce).
     */
    protected ConnectionState(ScreenContext context) {
        super(0);
        this.context = context;
        Strings strings = new Strings(context.appContext.context);
        this.resources = () -> strings;
        this.state = createState();
    }

    /** The screen context of a presenter-dialect view; null for the others. */
    public ScreenContext context;
    /** The view state createState built; null for the views not built from a screen context. */
    public PresenterBase state;
    /** The texts of the screen, in the app's language. */
    public Supplier<Strings> resources;

    /** Builds the view state with its bindings. */
    public abstract PresenterBase createState();

    /** The events of the user's actions on the view state's widgets. */
    public abstract Observable buildGraph();

    /** Applies one command of the screen to the view state. */
    public abstract void handleAction(BaseEvent event);

    @Override
    public Observable<BaseEvent> bind() {
        return buildGraph();
    }

    @Override
    public void reduce(BaseEvent command) {
        handleAction(command);
    }

    /** The bound view, or null while none is bound. */
    @Override
    public Object hostView() {
        return dataStream.value;
    }
}
