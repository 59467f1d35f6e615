/*
 * Creates one PhoneCaller from the app context when built, and returns that same instance from
 * every phoneCaller() call.
 */
package provision;

import core.AppContext;

import phone.PhoneCaller;

/** The telephony objects the screens take. */
public final class PhoneModule {
    private final PhoneCaller phoneCaller;

    public PhoneModule(AppContext appContext) {
        this.phoneCaller = new PhoneCaller(appContext);
    }

    public PhoneCaller phoneCaller() {
        return phoneCaller;
    }
}
