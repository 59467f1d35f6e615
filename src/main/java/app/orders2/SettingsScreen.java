package app.orders2;

import app.gates.SaveGate;
import core.AppContext;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import screen.Screen;

/**
 * A settings screen with a save action. presenterHelper tells whether the screen is open to changes;
 * dirty marks unsaved changes, and refresh() shows it (dirtyStates()).
 */
public class SettingsScreen extends Screen {
    public SaveGate presenterHelper;
    public boolean dirty;
    private final BehaviorSubject<Boolean> dirtyStates = BehaviorSubject.createDefault(Boolean.FALSE);

    public SettingsScreen(AppContext appContext, SaveGate presenterHelper) {
        super(appContext);
        this.presenterHelper = presenterHelper;
    }

    public void refresh() {
        dirtyStates.onNext(dirty);
    }

    /** Whether there are unsaved changes: the current value at once, then each refresh. */
    public Observable<Boolean> dirtyStates() {
        return dirtyStates;
    }
}
