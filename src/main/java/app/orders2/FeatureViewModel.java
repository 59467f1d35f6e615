package app.orders2;

import core.AppContext;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import screen.Screen;

/** A screen whose content depends on one feature flag; refresh() redraws it for featureEnabled. */
public class FeatureViewModel extends Screen {
    public boolean featureEnabled;
    /** Whether the feature is shown: the current value at once, then each refresh. */
    public final BehaviorSubject<Boolean> featureStates = BehaviorSubject.createDefault(Boolean.FALSE);

    public FeatureViewModel(AppContext appContext) {
        super(appContext);
    }

    public void refresh() {
        featureStates.onNext(featureEnabled);
    }
}
