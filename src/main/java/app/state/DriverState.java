package app.state;

import app.settings.DriverSettings;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The driver's app-wide state the profile and settings screens read (Screen.appState()): the
 * driver's settings, the last loaded profile, the support contact, and the streams that tell of
 * their changes. One instance for the app.
 */
public final class DriverState {
    private static final DriverState CURRENT = new DriverState();

    public static DriverState current() {
        return CURRENT;
    }

    public volatile DriverSettings settings = new DriverSettings(false);
    /** The last loaded profile (model.ProfileData), or null before the first load. */
    public volatile Object userProfile;
    /** Support's contact, or null while the backend gave none. */
    public volatile SupportContact contactInfo;
    /** Each newly loaded profile; a new subscriber gets the last. */
    public final BehaviorSubject<Object> profileUpdates = BehaviorSubject.create();
    /** Each change of the settings (new DriverSettings or a settings item that changed); a new subscriber gets the last. */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Object> settingsUpdates = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(settings);

    /** Keeps the settings the backend gave and tells settingsUpdates. */
    public void setSettings(DriverSettings settings) {
        this.settings = settings;
        settingsUpdates.onNext(settings);
    }

    /** Keeps a newly loaded profile and tells profileUpdates. */
    public void setUserProfile(Object profile) {
        this.userProfile = profile;
        if (profile != null) {
            profileUpdates.onNext(profile);
        }
    }

    /** Forgets the signed-in driver's profile (on logout). */
    public void clear() {
        this.userProfile = null;
        this.contactInfo = null;
        setSettings(new DriverSettings(false));
    }
}
