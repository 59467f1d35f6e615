package app.orders2;

import core.AppContext;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import screen.Screen;

import sources.StateSources;

/**
 * The balance top-up screen (app.dispatch5.MainScreenFactory kind 5): shows the balance from its
 * model and two sections of top-up methods built from stateSources.
 */
public class TopUpScreen extends Screen {
    /** The screen's data: the driver's balance, republished on each change. */
    public static final class Model {
        public final BehaviorSubject<Object> balanceUpdates = BehaviorSubject.create();
    }

    public final StateSources stateSources = new StateSources();
    private final Model model = new Model();

    public TopUpScreen(AppContext appContext) {
        super(appContext);
    }

    public Model model() {
        return model;
    }
}
