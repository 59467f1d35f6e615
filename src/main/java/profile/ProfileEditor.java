package profile;

import entities.Profile;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Holds the profile being edited; load() replaces it and tells the observers of profiles(). */
public final class ProfileEditor {
    private final BehaviorSubject<Profile> profiles = BehaviorSubject.create();

    public void load(Profile profile) {
        profiles.onNext(profile);
    }

    public Profile current() {
        return profiles.getValue();
    }

    public Observable<Profile> profiles() {
        return profiles;
    }
}
