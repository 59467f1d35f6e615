package app.codec;

import app.inject.InstanceProvider;
import app.runtime.AppInfo;

/** The provider of the app's facts (AppInfo), shared; a new AppInfo per get(). */
public final class DefaultsHolder implements InstanceProvider {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();

    private DefaultsHolder() {
    }

    @Override
    public Object get() {
        return new AppInfo();
    }
}
