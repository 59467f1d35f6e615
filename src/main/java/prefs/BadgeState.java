package prefs;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A side-menu badge: whether it is shown (subject) and whether the driver dismissed it. */
public final class BadgeState {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(false);
    public volatile boolean dismissed;

    /** The driver dismissed the badge; it is no longer shown. */
    public void dismiss() {
        dismissed = true;
        subject.onNext(false);
    }
}
