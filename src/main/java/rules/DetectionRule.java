package rules;

import io.reactivex.rxjava3.core.Single;

/** One way of telling whether the app runs on an emulator. */
public interface DetectionRule {
    /**
     * A single that runs the check when subscribed: true when this rule finds signs of an emulator,
     * false when it finds none.
     */
    Single<Boolean> check();
}
