package assets;

import app.platform.Icon;

import icons.IconProvider;

/** The app's icons by name ("ARROW_LEFT", "AVATAR_PLACEHOLDER", "VEHICLE_PLACEHOLDER" ...). */
public final class IconSet {
    public final IconProvider provider;

    public IconSet(IconProvider provider) {
        this.provider = provider;
    }

    public Icon get(String name) {
        return new Icon(name, provider.get(name));
    }
}
